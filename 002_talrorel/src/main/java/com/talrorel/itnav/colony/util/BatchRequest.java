package com.talrorel.itnav.colony.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * Data object that represents a batch requested operation and parameters.
 * <p>
 * The parameters in this class are untyped: each parameter is either a String
 * or a java.util.Properties object.<br>
 * The substance of the batchRequest is: i)operation ii)list of parameters.
 */
public class BatchRequest {

    private String operation;
    private ArrayList parameters;

    /**
     * Create a BatchRequest object specifying the operation to be executed.
     * Create the internal structures required to store parameters.
     *
     * @param operation name of operation to be stored
     */
    public BatchRequest(String operation) {
        this(operation, new ArrayList());
    }

    /**
     * Create a BatchRequest object specifying the operation to be executed
     * and a List to be used to store parameters.
     *
     * @param operation  name of operation to be stored
     * @param parameters a list of parameters to be stored
     */
    public BatchRequest(String operation, ArrayList parameters) {
        this.operation = operation;
        this.parameters = parameters;
    }

    /**
     * Add a parameter to the list.
     *
     * @param properties a set of name/value pairs interpreted as a parameter
     */
    public void addParameter(Properties properties) {
        getParameters().add(properties);
    }

    /**
     * Add a parameter to the list.
     *
     * @param text a string parameter
     */
    public void addParameter(String text) {
        getParameters().add(text);
    }


    public String getOperation() {
        return operation;
    }


    public Collection getParameters() {
        return parameters;
    }

    public String toString() {
        return new StringBuffer()
                .append("BatchRequest{")
                .append("operation='")
                .append(operation)
                .append("'")
                .append(", parameters=")
                .append(parameters)
                .append("}")
                .toString();
    }

}
