package com.fenronor.ctl.authentication;

/**
 * Thrown when the user cancels the login prompt.
 */
public class PromptCancelledException extends Exception {

    public PromptCancelledException(String message) {
        super(message);
    }
}
