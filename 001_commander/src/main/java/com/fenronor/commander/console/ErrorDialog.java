/*
 * Shows an error dialog inside a parent Thinlet, built from the info-dialog.xml layout. Three
 * factories cover a reason only, a reason with an exception, or an ActionException. The private
 * constructor sets the title, icon and reason and adds the dialog; each factory then fills in or
 * removes the status and trace parts.
 */
package com.fenronor.commander.console;

import com.fenronor.commander.console.action.ActionException;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import thinlet.Thinlet;

/**
 * Error message dialog on the layout of info-dialog.xml: the reason, the exception's message and
 * its stack trace. It does not wait; its close button removes it.
 */
public class ErrorDialog extends InputDialog {

    private final Object dialog;

    public static ErrorDialog newDialog(Thinlet parent, String reason) {
        ErrorDialog d = new ErrorDialog(parent, reason);
        // With no exception there is no trace to show, so the textarea is removed from the layout.
        parent.remove(parent.find(d.dialog, "textarea"));
        return d;
    }

    public static ErrorDialog newDialog(Thinlet parent, String reason, Exception e) {
        ErrorDialog d = new ErrorDialog(parent, reason);
        parent.setString(parent.find(d.dialog, "status"), "text", e.toString());
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        parent.setString(parent.find(d.dialog, "textarea"), "text", trace.toString());
        return d;
    }

    public static ErrorDialog newDialog(Thinlet parent, ActionException ae) {
        Throwable cause = ae.getCause();
        // The cause is shown when it is an Exception. Otherwise the ActionException's own message
        // and trace are shown.
        return newDialog(parent, ae.getMessage(), cause instanceof Exception ? (Exception) cause : ae);
    }

    private ErrorDialog(Thinlet parent, String reason) {
        try {
            dialog = parent.parse("info-dialog.xml");
        } catch (IOException e) {
            // An unreadable layout becomes an unchecked exception, so the factories need no throws
            // clause.
            throw new IllegalStateException("info-dialog.xml: " + e.getMessage());
        }
        parent.setString(dialog, "text", "Error");
        parent.setIcon(parent.find(dialog, "iconlabel"), "icon",
            parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-small-error.png"));
        parent.setString(parent.find(dialog, "description"), "text", reason);
        // The close button passes in its own thinlet, and close() removes the dialog from it.
        parent.setMethod(parent.find(dialog, "closebutton"), "action", "close(thinlet)", dialog, this);
        parent.add(dialog);
    }

    public void close(Thinlet thinlet) {
        thinlet.remove(dialog);
        stopModal();
    }
}
