package com.fenronor.commander.utils;

import com.talrorel.itnav.colony.Marshallable;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A WorkbenchHttpClient that POSTs a bean as java.beans.XMLEncoder XML and reads the bean that the
 * server answers the same way. A response is valid when it is not an error and its body is empty
 * (no bean) or a Marshallable.
 */
public class CommanderHttpClient extends WorkbenchHttpClient {
    private final Marshallable bean;
    private Marshallable resultBean;
    private boolean validResponse;

    public CommanderHttpClient(String url, String username, String password, Map params, Marshallable bean) {
        super(url, username, password, params);
        this.bean = bean;
    }

    protected byte[] getRequestBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(out);
        encoder.writeObject(bean);
        encoder.close();
        return out.toByteArray();
    }

    public void makeRequest() throws IOException, HttpClientException {
        super.makeRequest();
        resultBean = null;
        validResponse = !isErrorResponse();
        if (validResponse && getResponseBody().length > 0) {
            XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(getResponseBody()), null, new ExceptionListener() {
                public void exceptionThrown(Exception e) {
                    validResponse = false;
                }
            }, getClass().getClassLoader());
            try {
                Object result = decoder.readObject();
                validResponse = validResponse && result instanceof Marshallable;
                resultBean = validResponse ? (Marshallable) result : null;
            } catch (RuntimeException e) {
                validResponse = false;
            } finally {
                decoder.close();
            }
        }
    }

    public boolean isValidResponse() {
        return validResponse;
    }

    /**
     * The answered bean; null when the server answered none or the response was not valid.
     */
    public Marshallable getResultBean() {
        return resultBean;
    }
}
