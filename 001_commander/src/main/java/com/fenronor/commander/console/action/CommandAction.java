package com.fenronor.commander.console.action;

import com.fenronor.commander.console.CommandPanel;
import com.fenronor.commander.console.ConsoleLogger;
import com.fenronor.commander.console.GetOptsHandler;
import com.fenronor.commander.console.ProjectExecution;
import com.fenronor.commander.console.ProjectExecutionFactory;
import com.fenronor.ctl.common.CmdHandler;
import com.fenronor.ctl.common.DepotObject;

import org.apache.tools.ant.BuildException;

/**
 * Runs one command of an object, in the steps that RunCommandDialog calls: preAction() prepares
 * the execution and asks for the arguments, doAction() starts it.
 */
public class CommandAction {

    private final CommandPanel parent;
    private final DepotObject object;
    private final CmdHandler handler;
    private final ProjectExecutionFactory factory;
    private final ConsoleLogger logger;
    private ProjectExecution execution;

    public CommandAction(CommandPanel parent, DepotObject object, CmdHandler handler,
        ProjectExecutionFactory factory, ConsoleLogger logger) {
        this.parent = parent;
        this.object = object;
        this.handler = handler;
        this.factory = factory;
        this.logger = logger;
    }

    public CommandPanel getParent() {
        return parent;
    }

    /**
     * Creates the execution of the command's build file and, when it holds a get-opts task, asks
     * for the arguments and puts them into the project as "cmd.line".
     */
    public void preAction() throws ActionException {
        try {
            execution = factory.createExecution(parent, handler, object, logger);
        } catch (BuildException e) {
            throw new ActionException("Cannot prepare " + handler.getName() + ": " + e.getMessage(), e);
        }
        if (GetOptsHandler.hasGetOptsTask(handler)) {
            try {
                GetOptsHandler opts = new GetOptsHandler(execution, parent);
                opts.setResults(execution.getProject());
            } catch (IllegalArgumentException e) {
                // The execution has turned Run off and Stop on; the run that cannot start turns them back.
                execution.cancel();
                throw new ActionException("Cannot prepare " + handler.getName() + ": " + e.getMessage(), e);
            }
        }
    }

    /**
     * Starts the execution's thread.
     */
    public void doAction() throws ActionException {
        execution.start();
    }

    public void postAction() throws ActionException {
    }
}
