package com.fenronor.commander.console.action;

/**
 * Failure of one step of a CommandAction.
 */
public class ActionException extends Exception {

    public ActionException(String message, Throwable cause) {
        super(message, cause);
    }
}
