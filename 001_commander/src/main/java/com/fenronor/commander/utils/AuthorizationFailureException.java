package com.fenronor.commander.utils;

/**
 * The server refused the user and password (HTTP 401).
 */
public class AuthorizationFailureException extends HttpClientException {

    public AuthorizationFailureException(String message) {
        super(message);
    }
}
