package com.fenronor.commander.utils;

/**
 * The server could not be asked, or it answered in a way that the client can't use.
 */
public class HttpClientException extends Exception {

    public HttpClientException(String message) {
        super(message);
    }
}
