/*
 * Builds a modal Thinlet form from the opt elements nested under the get-opts task in the command
 * handler's build file, and turns the user's answers into a command-line string on an Ant project.
 * The constructor reads the build file through parseOpts and createOpt, lays out one row per opt,
 * and stores the opt list on the dialog so the Run handler can walk the same rows.
 * inputButtonPressed reads each widget back by the name makeOptWidget gave it, fills the shared
 * results map and closes the dialog. setResults must run after that, because results stays empty
 * until the Run button fires.
 */
package com.fenronor.commander.console;

import com.fenronor.ctl.common.CmdHandler;
import com.fenronor.ctl.types.Opt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.tools.ant.Project;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.XPath;
import org.dom4j.io.SAXReader;

import thinlet.Thinlet;

public class GetOptsHandler extends InputDialog {

    /**
     * Thinlet used to create, find and remove every widget in this class; the constructor receives
     * the CommandPanel for it.
     */
    private Thinlet parent;
    private ProjectExecution project;
    private final static String TASKNAME = "get-opts";
    
    private final Object dialog;
    /**
     * Maps an opt parameter to Boolean.TRUE for a chosen yes box or to a non-empty String;
     * inputButtonPressed writes it and setResults reads it.
     */
    private final Map results;

    /**
     * The steps run in this order: outer one-column dialog, scrollable three-column panel, one
     * label/widget/marker row per opt, Run button, then the dialog is added to parent and
     * startModal is called.
     */
    public GetOptsHandler(ProjectExecution pe, CommandPanel parent) {
        this.project = pe;
        this.parent = parent;
        this.results = new HashMap();
        dialog = Thinlet.create("dialog");
        parent.setString(dialog, "text", "Arguments Requested");
        parent.setString(dialog, "name", "modalInputDialog");
        parent.setBoolean(dialog, "modal", true);
        parent.setInteger(dialog, "columns", 1);
        parent.setInteger(dialog, "top", 4);
        parent.setInteger(dialog, "left", 4);
        parent.setInteger(dialog, "bottom", 4);
        parent.setInteger(dialog, "right", 4);
        parent.setInteger(dialog, "gap", 4);
        parent.setBoolean(dialog, "resizable", true);
        
        Object panel = Thinlet.create("panel");
        parent.setInteger(panel, "columns", 3);
        parent.setBoolean(panel, "scrollable", true);
        parent.setInteger(panel, "top", 4);
        parent.setInteger(panel, "left", 4);
        parent.setInteger(panel, "bottom", 4);
        parent.setInteger(panel, "right", 4);
        parent.setInteger(panel, "gap", 4);
        parent.setInteger(panel, "weightx", 1);
        parent.setInteger(panel, "weighty", 1);
        parent.add(dialog, panel);
        
        // parseOpts reads the build file through project, so project must already be assigned,
        // which happens above.
        List opts = parseOpts(TASKNAME);
        parent.putProperty(dialog, "opts", opts);
        for (Iterator iter = opts.iterator(); iter.hasNext();) {
            Opt opt = (Opt) iter.next();
            Object label = Thinlet.create("label");
            parent.setString(label, "text", opt.getParameter());
            parent.setString(label, "tooltip", opt.getDescription());
            parent.add(panel, label);
            // makeOptWidget throws for an unknown type, which ends the constructor before the
            // dialog is added or shown.
            parent.add(panel, makeOptWidget(opt));
            
            // The third cell is always added, even empty, so every row keeps three cells in the
            // panel; the warning icon only marks required opts, and inputButtonPressed does not
            // check them.
            Object reqLabel = Thinlet.create("label");
            if (opt.getRequired()) {
                parent.setIcon(reqLabel, "icon", parent
                    .getIcon("/com/fenronor/commander/console/resources/icons/icon-small-warn.png"));
            }
            parent.add(panel, reqLabel);
         }
        Object button = Thinlet.create("button");
        parent.setString(button, "text", "Run");
        parent.setIcon(button, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-small-run.png"));
        parent.setChoice(button, "halign", "left");
        // Clicking Run calls inputButtonPressed on this handler with the Thinlet and the button.
        parent.setMethod(button, "action", "inputButtonPressed(thinlet,this)", button, this);
        parent.add(dialog, button);
        parent.add(dialog);
        startModal(parent, dialog);
    }

    /**
     * Joins results into one string, e.g. {verbose=TRUE, host="srv1"} gives " -verbose  -host
     * srv1"; the order follows HashMap iteration, so it is not the order of the opts in the build
     * file.
     */
    public void setResults(Project project) {
        StringBuffer sb=new StringBuffer();
        
        
        for (Iterator iter = results.keySet().iterator(); iter.hasNext();) {
            String key=(String)iter.next();
            Object val=results.get(key);
            
            if(val instanceof Boolean){
                Boolean b=(Boolean)val;
                if(b.booleanValue()){
                    // A boolean opt adds only its flag with no value; a false value is never
                    // stored in results, so this check is a second filter.
                    sb.append(" -"+key+" ");

                }   
            }else if(val instanceof String){
             sb.append( " -"+key+" "+val);
            }
        }
        System.out.println("arg string: '"+sb.toString()+"'");
        // Overwrites any earlier "cmd.line" value on the given project.
        project.setProperty("cmd.line",sb.toString());
    }

    /**
     * Names each input widget "type-parameter", such as "string-host", which is the key
     * inputButtonPressed later passes to find.
     */
    private Object makeOptWidget(Opt opt) {
        String type = opt.getType();
        if (type.equals("string")) {
            Object textfield = Thinlet.create("textfield");
            parent.setString(textfield, "name", opt.getType() + "-" + opt.getParameter());
            parent.setString(textfield, "text", opt.getDefault());
            parent.setString(textfield, "tooltip", opt.getDescription());
            parent.setChoice(textfield, "halign", "fill");
            parent.setInteger(textfield, "weightx", 1);
            return textfield;
        } else if (type.equals("boolean")) {
            Object panel = Thinlet.create("panel");
            parent.setInteger(panel, "columns", 2);
            Object yescheck = Thinlet.create("checkbox");
            parent.setString(yescheck, "text", "yes");
            parent.setString(yescheck, "group", opt.getType() + "-" + opt.getParameter());
            parent.setString(yescheck, "name", opt.getType() + "-" + opt.getParameter());
            parent.setString(yescheck, "tooltip", opt.getDescription());
            Object nocheck = Thinlet.create("checkbox");
            parent.setString(nocheck, "text", "no");
            parent.setString(nocheck, "group", opt.getType() + "-" + opt.getParameter());
            parent.setBoolean(nocheck, "selected", true);
            
            parent.add(panel, yescheck);
            parent.add(panel, nocheck);
            
            return panel;
        } else {
            throw new IllegalArgumentException("Unknown Opt type: " + type);
        }
    }

    /**
     * Collects values only when Run is pressed; rows left untouched or blank add nothing to
     * results.
     */
    public void inputButtonPressed(Thinlet thinlet, Object button) {
        List opts = (List) parent.getProperty(dialog, "opts");
        for (Iterator iter = opts.iterator(); iter.hasNext();) {
            Opt opt = (Opt) iter.next();
            // find searches the whole parent by name, so two opts with the same type and parameter
            // would resolve to the same widget.
            Object widget = parent.find(opt.getType() + "-" + opt.getParameter());
            String parameter = opt.getParameter();
            if (opt.getType().equals("boolean")) {
                Boolean b = new Boolean(parent.getBoolean(widget, "selected"));
                if(b.booleanValue()){
                    results.put(parameter,b);
                }
               
            } else {
                String value = parent.getString(widget, "text");
                if (!value.equals("")) {
                    results.put(parameter, value);
                }
            }
        }
        // Removes the dialog by the name set in the constructor, then ends the modal state.
        parent.remove(parent.find("modalInputDialog"));
        stopModal();
    }
    
    /**
     * Returns true when at least one get-opts element appears anywhere in the build file; any read
     * or XPath exception is printed and gives false.
     */
    public static boolean hasGetOptsTask(CmdHandler handler){
        //check whether the build file contains the get-opts task
        boolean exists=false;
        
        File build = handler.getBuildFile();
        SAXReader xmlReader = new SAXReader();
        try {
            Document doc = xmlReader.read(build);
            XPath xpathSelector=DocumentHelper.createXPath( "//"+TASKNAME );
            List opts=xpathSelector.selectNodes( doc );
            if(opts.size()>0){
                exists=true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    return exists;
    }

    /**
     * Returns one Opt per "//taskname/opts/opt" match in document order; if the file cannot be
     * read, the exception is printed and an empty list is returned.
     */
    private List parseOpts(String taskname){
        //parse a build.xml to create the Opt objects
        List opts=new ArrayList();
        
        File build = project.getCmdHandler().getBuildFile();
        SAXReader xmlReader = new SAXReader();
        try {
            Document doc = xmlReader.read(build);
            XPath xpathSelector=DocumentHelper.createXPath( "//"+taskname+"/opts/opt" );
            List optNodes=xpathSelector.selectNodes( doc );
            for (Iterator iter = optNodes.iterator(); iter.hasNext();) {
                Element opt = (Element) iter.next();
                opts.add(createOpt(opt));
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        
        
        return opts;
    }

    /**
     * Copies the opt element's attributes into a new Opt; an attribute that is absent reads as an
     * empty string.
     */
    private Opt createOpt(Element e){
        Opt opt = new Opt();
        opt.setDescription(e.valueOf("@description"));
        opt.setParameter(e.valueOf("@parameter"));
        opt.setProperty(e.valueOf("@property"));
        String required=e.valueOf("@required");
        // Only the exact lowercase values "true" and "yes" mark an opt as required; "TRUE", "1" or
        // a missing attribute all give false.
        opt.setRequired((required.equals("true") || required.equals("yes")));
        opt.setType(e.valueOf("@type"));
        opt.setDefault(e.valueOf("@default"));
        return opt;
    }
    
}
