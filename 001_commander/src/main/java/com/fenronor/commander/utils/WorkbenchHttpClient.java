package com.fenronor.commander.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

/**
 * Asks the Workbench server. The parameters go in the query string, the user and password as HTTP
 * Basic authorization, and a request body, when there is one, is POSTed. A 401 answer throws
 * AuthorizationFailureException; any other answer outside 2xx is an error response. The response
 * message is the server's X-Response-Message header, or for an error without one the HTTP status.
 */
public class WorkbenchHttpClient {
    public static final String RESPONSE_MESSAGE_HEADER = "X-Response-Message";

    private final String url;
    private final String username;
    private final String password;
    private final Map params;
    private int status;
    private String responseMessage;
    private byte[] responseBody;

    public WorkbenchHttpClient(String url, String username, String password, Map params) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.params = params;
    }

    /**
     * The body to POST; null asks with GET.
     */
    protected byte[] getRequestBody() {
        return null;
    }

    public void makeRequest() throws IOException, HttpClientException {
        StringBuffer query = new StringBuffer();
        if (null != params) {
            for (Iterator i = params.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                if (null != e.getValue()) {
                    query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8));
                    query.append("=").append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
                }
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
        if (null != username) {
            String userpass = username + ":" + (null == password ? "" : password);
            conn.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(userpass.getBytes(StandardCharsets.UTF_8)));
        }
        byte[] body = getRequestBody();
        if (null != body) {
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
        }
        status = conn.getResponseCode();
        responseMessage = conn.getHeaderField(RESPONSE_MESSAGE_HEADER);
        if (HttpURLConnection.HTTP_UNAUTHORIZED == status) {
            throw new AuthorizationFailureException("Server refused user " + username + ": " + responseMessage);
        }
        if (null == responseMessage && isErrorResponse()) {
            responseMessage = "HTTP " + status + " " + conn.getResponseMessage();
        }
        InputStream in = isErrorResponse() ? conn.getErrorStream() : conn.getInputStream();
        responseBody = new byte[0];
        if (null != in) {
            responseBody = in.readAllBytes();
            in.close();
        }
    }

    public boolean isErrorResponse() {
        return status < 200 || status > 299;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * The body of a successful answer; an error response throws with its message.
     */
    public byte[] getResponseBody() throws HttpClientException {
        if (isErrorResponse()) {
            throw new HttpClientException("Error response: " + getResponseMessage());
        }
        return responseBody;
    }
}
