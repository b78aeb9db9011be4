/*
 * Answers Ant input requests through modal Thinlet dialogs. handleInput picks a combobox dialog
 * for a multiple-choice request and a text-field dialog for any other request, then feeds the
 * returned text to the request. It repeats until the request accepts the input. Both inner dialog
 * classes use the outer Thinlet and name their dialog "modalInputDialog", which their button
 * handlers use to find and remove it.
 */
package com.fenronor.commander.console;

import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.input.InputHandler;
import org.apache.tools.ant.input.InputRequest;
import org.apache.tools.ant.input.MultipleChoiceInputRequest;

import thinlet.Thinlet;

public class InputTaskHandler implements InputHandler{

    /**
     * Shared by both inner dialog classes, which are non-static so they can use it.
     */
    private Thinlet parent;

    public InputTaskHandler(Thinlet thinlet) { 
        this.parent=thinlet;
    }
 	
    /**
     * Each pass builds a new dialog; the loop ends only when isInputValid accepts the value or the
     * dialog yields null.
     */
    public void handleInput(InputRequest request) {
        String input=null;
        if(request instanceof MultipleChoiceInputRequest){
            do{
                input=multipleInputDialog(request);
                // On null the method returns without calling setInput, so the request is left with
                // no answer.
                if(input==null){
                    System.out.println("input was null from dialog");
                    return;
                }
                request.setInput(input);
                System.out.println("dialog input: "+input);
            } while(!request.isInputValid());
        }else
        {
            do{
                input=singleInputDialog(request);
                if(input==null){
                    System.out.println("input was null from dialog");
                    return;
                }
                
                System.out.println("dialog input: "+input);
                request.setInput(input);
            }while(!request.isInputValid());
        }
        
        
    }

    /**
     * Each call builds a fresh dialog and returns what it recorded through setInput.
     */
    private String multipleInputDialog(InputRequest request){
        return new MultipleInputDialog(request).getInput();
    }

    private String singleInputDialog(InputRequest request){
        return new SingleInputDialog(request).getInput();
    }

    public class MultipleInputDialog extends InputDialog{

        public MultipleInputDialog(InputRequest request){
            Object dialog = Thinlet.create("dialog");
            parent.setString(dialog, "text", "Input Request");
            parent.setString(dialog, "name", "modalInputDialog");
            parent.setBoolean(dialog, "modal", true);
            parent.setInteger(dialog, "columns", 2);
            parent.setInteger(dialog, "top", 4);
            parent.setInteger(dialog, "left", 4);
            parent.setInteger(dialog, "bottom", 4);
            parent.setInteger(dialog, "right", 4);
            parent.setInteger(dialog, "gap", 4);
            Object label = Thinlet.create("label");
            parent.setString(label, "text", request.getPrompt());
            parent.add(dialog, label);
            Object combobox = Thinlet.create("combobox");
            parent.setString(combobox, "name", "combobox");
            parent.setBoolean(combobox, "editable", false);
            List choices=((MultipleChoiceInputRequest)request).getChoices();
            
            for (Iterator iter = choices.iterator(); iter.hasNext();) {
                String s = (String) iter.next();
                Object choice = Thinlet.create("choice");
                parent.setString(choice, "text", s); 
                parent.add(combobox,choice);
            }
            // Preselects the first choice only when there is one, so the dialog usually opens with
            // a valid value ready.
            if(choices.size()>0){
                parent.setInteger(combobox, "selected", 0);
            }
            parent.setInteger(combobox, "colspan", 2);
            parent.add(dialog, combobox);
            Object button = Thinlet.create("button");
            parent.setString(button, "text", "Continue");
            parent.setIcon(button, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-small-run.png"));
            parent.setChoice(button, "halign", "left");
            parent.setMethod(button, "action", "inputButtonPressed(thinlet,this)", button, this);
            parent.add(dialog, button);
            parent.add(dialog);
            startModal(parent,dialog);
        }

        /**
         * Takes the combobox's displayed text, which is the selected choice's text, since the box
         * is not editable.
         */
        public void inputButtonPressed(Thinlet thinlet,Object button){
            Object combobox=parent.find("combobox");
            setInput(parent.getString(combobox, "text"));
            // Finds the dialog by the shared name "modalInputDialog", so this relies on only one
            // such dialog being open.
            parent.remove(parent.find("modalInputDialog"));
            stopModal();
        }
    }
 	
 	
 	
    /**
     * Free-text form of the input dialog: the value typed in the field is passed to setInput
     * without any check here.
     */
    public class SingleInputDialog extends InputDialog{
        public SingleInputDialog(InputRequest request){
            
            Object dialog = Thinlet.create("dialog");
            parent.setString(dialog, "text", "Input Request");
            parent.setString(dialog, "name", "modalInputDialog");
            parent.setBoolean(dialog, "modal", true);
            parent.setInteger(dialog, "columns", 2);
            parent.setInteger(dialog, "top", 4);
            parent.setInteger(dialog, "left", 4);
            parent.setInteger(dialog, "bottom", 4);
            parent.setInteger(dialog, "right", 4);
            parent.setInteger(dialog, "gap", 4);
            Object label = Thinlet.create("label");
            parent.setString(label, "text", request.getPrompt());
            parent.add(dialog, label);
            Object textfield = Thinlet.create("textfield");
            // The name "input" is how inputButtonPressed finds this field again.
            parent.setString(textfield, "name", "input");
            parent.add(dialog, textfield);
            Object button = Thinlet.create("button");
            parent.setString(button, "text", "Continue");
            parent.setIcon(button, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-small-run.png"));
            parent.setInteger(button, "colspan", 2);
            parent.setMethod(button, "action", "inputButtonPressed(thinlet,this)", button, this);
            parent.add(dialog, button);
            parent.add(dialog);
            
            startModal(parent,dialog);
    
    	}
         
        /**
         * An empty field still passes an empty string to setInput; the isInputValid check in
         * handleInput decides whether to ask again.
         */
        public void inputButtonPressed(Thinlet thinlet,Object button){
            Object textfield=parent.find("input");
            setInput(parent.getString(textfield, "text"));
            parent.remove(parent.find("modalInputDialog"));
            stopModal();
        }
    }
   
}
