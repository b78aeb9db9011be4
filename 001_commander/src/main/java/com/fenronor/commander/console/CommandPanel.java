/*
 * Builds the window for one depot object's commands: each command handler gets a row with its name
 * and Run, Stop and Edit buttons, followed by the Messages table and the output area. Both log
 * handlers are added to the java.util.logging logger of a namespace built from the depot, type and
 * object names, so any record logged there appears in both views. Each button stores its handler
 * as a property, and the action methods read it back. runCommand passes the table handler's logger
 * to a CommandAction, which RunCommandDialog then runs.
 */
package com.fenronor.commander.console;

import com.fenronor.commander.console.action.CommandAction;
import com.fenronor.ctl.common.CmdHandler;
import com.fenronor.ctl.common.DepotObject;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import thinlet.Thinlet;

/**
 * The commands of one object, each with its run and stop button, above the Messages table and
 * the output area of their runs.
 */
public class CommandPanel extends Thinlet {

    private final Console console;
    private final DepotObject object;
    private final ProjectExecutionFactory factory;
    final TableLogHandler tableHandler;
    final TextareaLogHandler textareaHandler;
    /** Held so that the logger, and the handlers on it, are not collected. */
    private final Logger log;

    public CommandPanel(Console console, DepotObject object, ProjectExecutionFactory factory) {
        this.console = console;
        this.object = object;
        this.factory = factory;

        // The outer panel fills the window (weights of 1) and stacks its children in a single
        // column, with 4-pixel margins and gaps.
        final Object content = create("panel");
        setInteger(content, "columns", 1);
        setInteger(content, "top", 4);
        setInteger(content, "left", 4);
        setInteger(content, "bottom", 4);
        setInteger(content, "right", 4);
        setInteger(content, "gap", 4);
        setInteger(content, "weightx", 1);
        setInteger(content, "weighty", 1);
        add(content);

        final Object title = create("label");
        setString(title, "text", "Commands of " + object.getName() + " (" + object.getType().getName()
            + ", depot " + object.getType().getDepot().getName() + ")");
        add(content, title);

        final Object commands = create("panel");
        // Four columns match the four items added for each handler: the label, then Run, Stop and
        // Edit.
        setInteger(commands, "columns", 4);
        setInteger(commands, "gap", 4);
        add(content, commands);
        for (final Iterator iter = object.getCmdHandlers().iterator(); iter.hasNext();) {
            final CmdHandler handler = (CmdHandler) iter.next();
            final Object label = create("label");
            setString(label, "text", handler.getName());
            add(commands, label);
            add(commands, button(content, handler, "runbutton-", "Run", "button-run.png", "runCommand(this)"));
            // Stop starts disabled because no execution has been started for the handler yet.
            final Object stop = button(content, handler, "stopbutton-", "Stop", "button-stop-disabled.png", "stopCommand(this)");
            setBoolean(stop, "enabled", false);
            add(commands, stop);
            add(commands, button(content, handler, "editbutton-", "Edit", "icon-small-module.png", "editCommand(this)"));
        }

        // For example, depot prod, type Service and object web give
        // com.fenronor.commander.console.prod.Service.web. The table handler is given this same
        // name.
        final String namespace = "com.fenronor.commander.console." + object.getType().getDepot().getName() + "."
            + object.getType().getName() + "." + object.getName();
        textareaHandler = new TextareaLogHandler(this, "output");
        setBoolean(textareaHandler.getTextarea(), "editable", false);
        textareaHandler.setFormatter(textareaHandler.new LogFormatter());
        tableHandler = new TableLogHandler(this, namespace);
        // The table handler also uses LogFormatter, an inner class whose instances are bound to
        // textareaHandler.
        tableHandler.setFormatter(textareaHandler.new LogFormatter());
        log = Logger.getLogger(namespace);
        // Level ALL lets every record through to both handlers, so filtering is left to whoever
        // logs.
        log.setLevel(Level.ALL);
        log.addHandler(tableHandler);
        log.addHandler(textareaHandler);

        add(content, tableHandler.getPanel());
        final Object outputLabel = create("label");
        setString(outputLabel, "text", "Output");
        add(content, outputLabel);
        add(content, textareaHandler.getTextarea());
    }

    private Object button(Object root, CmdHandler handler, String prefix, String text, String icon, String method) {
        final Object button = create("button");
        // A button's name is the prefix plus the handler name, such as runbutton-deploy, so each
        // handler's buttons can be found by name.
        setString(button, "name", prefix + handler.getName());
        setString(button, "text", text);
        setIcon(button, "icon", getIcon("/com/fenronor/commander/console/resources/icons/" + icon));
        putProperty(button, "handler", handler);
        // Binds a click to the named method on this panel. The this argument passes the clicked
        // button, and root is where names in the call are looked up.
        setMethod(button, "action", method, root, this);
        return button;
    }

    /**
     * Asks through RunCommandDialog, which runs the command.
     */
    public void runCommand(Object button) {
        final CmdHandler handler = (CmdHandler) getProperty(button, "handler");
        // Every run gets a new action. The table handler's logger carries the run's events into
        // the namespace logger.
        final CommandAction action = new CommandAction(this, object, handler, factory, tableHandler.getLogger());
        try {
            new RunCommandDialog(action, object, handler.getName()).prompt();
        } catch (Exception e) {
            // Any exception while prompting or preparing is shown in an error dialog instead of
            // reaching the event handling.
            ErrorDialog.newDialog(this, "Cannot run " + handler.getName(), e);
        }
    }

    /**
     * Cancels the running execution of the command.
     */
    public void stopCommand(Object button) {
        final CmdHandler handler = (CmdHandler) getProperty(button, "handler");
        // When the handler has no execution, the click does nothing.
        if (factory.existsExecution(handler)) {
            factory.getExecution(handler).cancel();
        }
    }

    /**
     * Opens the module's files with the command's build file.
     */
    public void editCommand(Object button) {
        final ModuleBrowser browser = console.browseModule(object);
        // browseModule returns null after it has already shown an error, for example when the
        // module folder cannot be opened.
        if (null != browser) {
            browser.openHandler((CmdHandler) getProperty(button, "handler"));
        }
    }
}
