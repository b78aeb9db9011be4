/*
 * Shows a message dialog loaded from info-dialog.xml, with a reason in the description component
 * and, in the three-argument form, extra text in the status component. Its close button removes
 * the dialog and calls stopModal.
 */
package com.fenronor.commander.console;

import java.io.IOException;

import thinlet.Thinlet;

public class InfoDialog extends InputDialog {

    private Thinlet parent;
    private Object dialog;
    private Object closebutton;
    private Object description;
    private Object textarea;

    /**
     * The two-argument form also removes the component named "textarea" from parent after the
     * dialog is built.
     */
    public static InfoDialog newDialog(Thinlet parent,String reason){
        InfoDialog d=new InfoDialog(parent,reason);
        parent.remove(parent.find("textarea"));
        return d;
    }
    
    public static InfoDialog newDialog(Thinlet parent, String reason, String extended) {
        return new InfoDialog(parent,reason,extended);
    }
    
    private InfoDialog(Thinlet parent,String reason){
        this.parent=parent;
        try {
            // A parse failure is swallowed, and the find calls below then look up names in
            // whatever parent already holds.
            parent.add(parent.parse("info-dialog.xml"));
        } catch (IOException e1) {
            // parse failure is ignored
        }
        dialog=parent.find("dialog");
        closebutton = parent.find("closebutton");
        parent.setMethod(closebutton, "action", "inputButtonPressed(thinlet,closebutton)", dialog, this);
        description = parent.find("description");
        parent.setString(description, "text", reason);
    }
    private InfoDialog(Thinlet parent,String reason, String extended) {
        this(parent,reason);
        Object status=parent.find(dialog,"status");
        parent.setString(status, "text", extended);
    }
    /**
     * Removes the dialog through the Thinlet that invoked the handler, not through the stored
     * parent.
     */
    public void inputButtonPressed(Thinlet thinlet,Object button){
        thinlet.remove(this.dialog);
        stopModal();
    }
}
