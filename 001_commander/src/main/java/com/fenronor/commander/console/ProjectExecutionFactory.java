package com.fenronor.commander.console;

import com.fenronor.ctl.common.AntProject;
import com.fenronor.ctl.common.CmdHandler;
import com.fenronor.ctl.common.DepotObject;
import com.fenronor.ctl.common.Framework;

import java.util.HashMap;
import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;

/**
 * Keeps the latest execution per handler. Entries are never removed, so existsExecution() stays
 * true after the thread ends.
 */
public class ProjectExecutionFactory {
	private final Map executions = new HashMap();
	private final Framework framework;

	public ProjectExecutionFactory(Framework framework) {
		this.framework = framework;
	}

	/**
	 * @param commandPanel
	 *            the CommandPanel in which the logger will write information when executed.
	 * @param handler
	 *            the CmdHandler to execute
	 * @param object
	 *            the current DepotObject
	 * @param logger
	 *            the ConsoleLogger to write run information into
	 * @return a ProjectExecution which is run in a seperate thread.
	 * @throws BuildException
	 *             if the project could not be created
	 * @see #createProject(DepotObject, CmdHandler)
	 */
	public ProjectExecution createExecution(CommandPanel commandPanel, CmdHandler handler, DepotObject object, ConsoleLogger logger) throws BuildException {
		// Parsing may throw BuildException before any execution is recorded.
		final Project project = createProject(object, handler);

		// The input handler and logger are attached before the execution exists. Input prompts go
		// to the panel, and the logger sees every build event from the start.
		setInputHandler(commandPanel, project);
		project.addBuildListener(logger);

		final ProjectExecution execution = new ProjectExecution(commandPanel, handler, object, project, logger);
		// Replaces any earlier execution for an equal handler.
		executions.put(handler, execution);
		return execution;
	}

	public boolean existsExecution(CmdHandler handler) {
		return executions.containsKey(handler);
	}

	public ProjectExecution getExecution(CmdHandler handler) {
		return (ProjectExecution) executions.get(handler);
	}

	private void setInputHandler(CommandPanel panel, Project project) {
		project.setInputHandler(new InputTaskHandler(panel));
	}

	/**
	 * Creates a Project.
	 * 
	 * @param obj
	 *            the current DepotObject
	 * @param handler
	 *            the CmdHandler
	 * @return the parsed Project
	 */
	public Project createProject(final DepotObject obj, final CmdHandler handler) {
		// parse() runs before getProject(), so the returned project already has its targets.
		final AntProject ap = AntProject.create(obj, handler, framework);
		ap.parse();
		return ap.getProject();
	}

}
