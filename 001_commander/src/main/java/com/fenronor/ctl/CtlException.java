package com.fenronor.ctl;

/**
 * A Commander task failed; the task's execute() hands it on to Ant as a BuildException.
 */
public class CtlException extends Exception {

    public CtlException(String message) {
        super(message);
    }

    public CtlException(String message, Throwable cause) {
        super(message, cause);
    }
}
