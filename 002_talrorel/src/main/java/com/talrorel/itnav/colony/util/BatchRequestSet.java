package com.talrorel.itnav.colony.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.elnotor.utils.PropertiesUtil;

/**
 * Collection of BatchRequest objects.<br>
 * The set can be converted to and from a Properties object.<br>
 *
 */
public class BatchRequestSet {
    public static Logger logger = Logger.getLogger(BatchRequestSet.class);
    private int refcounter = 0;
    private ArrayList requests = new ArrayList();
    public static final String BATCH_PROPS_PREFIX = "batch.request.";

    /**
     * Add a BatchRequest object to the requestset.
     *
     * @param batchRequest the request to add
     */
    public void addRequest(BatchRequest batchRequest) {
        getRequests().add(batchRequest);
    }

    /**
     * Create a BatchRequestSet object from a Properties object.<br>
     * The Properties object must be in the right format and have the following properties in it:
     * batch.requests.count<br>
     * batch.request.0.operation<br>
     * batch.request.0.parameters.count<br>
     * batch.request.0.parameter.0<br>
     * batch.request.0.parameter.0.value<br>
     * batch.request.0.parameter.1<br>
     * batch.request.0.parameter.1.value<br>
     * batch.request.1.operation<br>
     * batch.request.1.parameters.count<br>
     * batch.request.1.parameter.0<br>
     * batch.request.1.parameter.0.value<br>
     * batch.request.1.parameter.1<br>
     * batch.request.1.parameter.1.value<br>
     *
     * @param properties encoded batchrequest
     * @return batchRequestSet object
     */
    public static BatchRequestSet fromProperties(Properties properties) {
        BatchRequestSet batchRequestSet = new BatchRequestSet();
        int requests_count = 0;
        String operation;
        //Get the number of requests in this set
        String requests_count_s = properties.getProperty("batch.requests.count");
        if (null != requests_count_s) {
            requests_count = Integer.parseInt(requests_count_s);
        } else {
            logger.warn("BatchRequestSet.fromProperties: batch.requests.count property not found");
        }
        //Retrieve request objects from the set
        for (int r = 0; r < requests_count; r++) {
            operation = properties.getProperty(BATCH_PROPS_PREFIX + r + ".operation");
            if (null == operation) {
                logger.error(
                        "BatchRequestSet.fromProperties: request " + r + ", operation property not found");
                continue;
            }
            int parameters_count = 0;
            //Get the number of parameters for this request object
            String parameters_count_s = properties.getProperty(BATCH_PROPS_PREFIX + r +
                    ".parameters.count");
            if (null == parameters_count_s) {
                logger.warn(
                        "BatchRequestSet.fromProperties: request " + r + ", parameters.count property not found");
            } else {
                parameters_count = Integer.parseInt(parameters_count_s);

            }
            //Retrieve requested operation parameter objects
            BatchRequest batchRequest = new BatchRequest(operation);
            String type = null;
            for (int p = 0; p < parameters_count; p++) {
                String p_name = BATCH_PROPS_PREFIX + r + ".parameter." + p;
                //Is this a string or a property parameter?
                type = properties.getProperty(p_name);
                if (null == type) {
                    logger.error(
                            "BatchRequestSet.fromProperties: request " + r + ", parameter " + p + ", not found");
                    continue;
                }
                if ("string".equals(type)) {
                    String value = properties.getProperty(p_name + ".value");
                    if (null == value) {
                        logger.error(
                                "BatchRequestSet.fromProperties: request " + r + ", parameter " + p + ", string value not found");
                    } else {
                        batchRequest.addParameter(value);
                    }
                } else if ("properties".equals(type)) {
                    PropertiesUtil.PrefixProducer propertiesProducer = new PropertiesUtil.PrefixProducer(properties, p_name + ".");
                    Properties props = propertiesProducer.readProperties();
                    batchRequest.addParameter(props);
                } else {
                    logger.warn(
                            "BatchRequestSet.fromProperties: request " + r + ", parameter " + p + "," + "unrecognized parameter type: " + type);
                }
            }
            batchRequestSet.addRequest(batchRequest);
        }
        return batchRequestSet;
    }

    /**
     * Pull the contents of the BatchRequestSet object out into a Properties object.<br>
     * The Properties object uses the following properties:
     * batch.requests.count<br>
     * batch.request.0.operation<br>
     * batch.request.0.parameters.count<br>
     * batch.request.0.parameter.0<br>
     * batch.request.0.parameter.0.value<br>
     * batch.request.0.parameter.1<br>
     * batch.request.0.parameter.1.value<br>
     * batch.request.1.operation<br>
     * batch.request.1.parameters.count<br>
     * batch.request.1.parameter.0<br>
     * batch.request.1.parameter.0.value<br>
     * batch.request.1.parameter.1<br>
     * batch.request.1.parameter.1.value<br>
     *
     * @return Properties representing the set of BatchRequest objects
     */
    public Properties toProperties() {
        Properties properties = new Properties();
        int p = 0; //index for parameters
        int r = 0; //index for requests
        properties.setProperty("batch.requests.count", getRequests().size() + "");
        Collection requests = getRequests();
        for (Iterator iterator = requests.iterator(); iterator.hasNext(); r++) {
            BatchRequest batchRequest = (BatchRequest) iterator.next();
            String s_operation = batchRequest.getOperation();
            properties.put(BATCH_PROPS_PREFIX + r + ".operation", s_operation);
            //This request may have parameters
            Collection parameters = batchRequest.getParameters();
            //Annotate the parameters into the request object
            properties.put(BATCH_PROPS_PREFIX + r + ".parameters.count", parameters.size() + "");
            //For the rth request object, deal with the parameters in the parameter collection
            p = 0; //Start there
            String p_name_prefix = BATCH_PROPS_PREFIX + r + ".parameter.";
            //For the parameter, get the value to marshal
            for (Iterator pit = parameters.iterator(); pit.hasNext(); p++) {
                Object o = pit.next();
                if (o instanceof String) {
                    properties.setProperty(p_name_prefix + p, "string");
                    properties.setProperty(p_name_prefix + p + ".value", (String) o);
                } else if (o instanceof Properties) {
                    properties.put(p_name_prefix + p, "properties");
                    PropertiesUtil.PrefixAdder propertiesAdder = new PropertiesUtil.PrefixAdder(properties, p_name_prefix + p + ".");
                    propertiesAdder.addProperties((Properties) o);
                }
            }
        }
        return properties;
    }

    public ArrayList getRequests() {
        return requests;
    }

    public String toString() {
        return new StringBuffer()
                .append("BatchRequestSet{")
                .append("requests=")
                .append(requests)
                .append("}")
                .toString();
    }

}
