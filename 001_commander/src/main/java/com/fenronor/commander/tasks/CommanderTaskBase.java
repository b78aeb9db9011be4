package com.fenronor.commander.tasks;

import com.fenronor.commander.utils.CommanderHttpClient;
import com.fenronor.commander.utils.CommanderHttpClientFactory;
import com.fenronor.commander.utils.HttpClientException;
import com.fenronor.ctl.CtlException;
import com.talrorel.itnav.colony.Marshallable;

import java.io.IOException;
import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Base of the Commander tasks: the depot, comment and resultproperty attributes, and the request
 * to the server named by the project's framework.server.url, with the user and password of
 * framework.server.username and framework.server.password.
 */
public abstract class CommanderTaskBase extends Task {
    public static final String FRAMEWORK_SERVER_URL = "framework.server.url";
    public static final String FRAMEWORK_SERVER_USERNAME = "framework.server.username";
    public static final String FRAMEWORK_SERVER_PASSWORD = "framework.server.password";

    private String depot;
    private String comment;
    private String resultproperty;
    private String responseMessage;

    public void execute() throws BuildException {
        try {
            executeTask();
        } catch (CtlException e) {
            throw new BuildException(e.getMessage(), e, getLocation());
        }
    }

    public abstract void executeTask() throws CtlException;

    /**
     * The checks of all the tasks: every request is made for a depot.
     */
    protected void validateAttributes() throws CtlException {
        if (null == getDepot()) {
            throw new CtlException("depot attribute is required");
        }
    }

    /**
     * Sends the bean to the server's path with the params, and returns the bean that the server
     * answers, or null when it answers none. A refused user or password (its cause an
     * AuthorizationFailureException), an error response and an answer that is no bean fail.
     */
    protected Marshallable makeCommanderRequest(String path, Map params, Marshallable bean) throws CtlException {
        String url = getProject().getProperty(FRAMEWORK_SERVER_URL) + path;
        CommanderHttpClient client = CommanderHttpClientFactory.getInstance().getCommanderHttpClient(url,
            getProject().getProperty(FRAMEWORK_SERVER_USERNAME), getProject().getProperty(FRAMEWORK_SERVER_PASSWORD), params, bean);
        try {
            client.makeRequest();
        } catch (HttpClientException e) {
            throw new CtlException("Request failed for " + url + ": " + e.getMessage(), e);
        } catch (IOException e) {
            throw new CtlException("Request failed for " + url + ": " + e, e);
        }
        responseMessage = client.getResponseMessage();
        if (client.isErrorResponse() || !client.isValidResponse()) {
            throw new CtlException("Error response from " + url + ": " + responseMessage);
        }
        return client.getResultBean();
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * The task's answer reaches the build as its resultproperty, when one is given.
     */
    protected void setResponse(int response) {
        if (null != getResultproperty()) {
            getProject().setProperty(getResultproperty(), Integer.toString(response));
        }
    }

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getResultproperty() {
        return resultproperty;
    }

    public void setResultproperty(String resultproperty) {
        this.resultproperty = resultproperty;
    }
}
