package com.fenronor.commander.console;

import com.fenronor.ctl.common.CmdHandler;
import com.fenronor.ctl.common.DepotObject;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;

/**
 * ProjectExecution is executed in a seperate thread and keeps track of running commands.
 * 
 */
public class ProjectExecution extends Thread {
	/**
	 * One thread per command run. The constructor puts the buttons in the running state and
	 * cancel() restores them.
	 */
	private final CmdHandler handler;
	private final DepotObject context;
	private final CommandPanel parent;
	private final Project project;
	private final ConsoleLogger logger;
	private final Object runbutton;
	private final Object stopbutton;

	/**
	 * Constructs a new ProjectExecution. During construction run- and stop-button are set to enabled/disabled.
	 * 
	 * @param commandPanel the CommandPanel
	 * @param handler the CmdHandler
	 * @param object the current DepotObject
	 * @param project the related Project
	 * @param logger the related ConsoleLogger
	 */
	public ProjectExecution(CommandPanel commandPanel, CmdHandler handler, DepotObject object, Project project, ConsoleLogger logger) {
		this.parent = commandPanel;
		this.handler = handler;
		this.context = object;
		this.project = project;
		this.logger = logger;

		// The button names come from the handler name. The "runbutton-" prefix must match the
		// names used in the panel.
		this.runbutton = commandPanel.find("runbutton-" + handler.getName());
		this.stopbutton = commandPanel.find("stopbutton-" + handler.getName());
		parent.setIcon(runbutton, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/button-run-disabled.png"));
		parent.setBoolean(runbutton, "enabled", false);
		parent.setIcon(stopbutton, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/button-stop.png"));
		parent.setBoolean(stopbutton, "enabled", true);
	}

	/**
	 * @return the CmdHandler
	 */
	public CmdHandler getCmdHandler() {
		return handler;
	}

	/**
	 * @return the related Project
	 */
	public Project getProject() {
		return project;
	}

	/**
	 * Implement the run-method, executed in a seperate thread.
	 */
	public void run() {
		logger.open();
		try {
			executeTargets();
		} catch (final BuildException exc) {
			// On success executeTargets() fires build-finished itself. Here listeners get the
			// failure instead.
			project.fireBuildFinished(exc);
		} finally {
			logger.close();
		}
		// Runs only after a normal return or a BuildException, and resets the buttons. Any other
		// exception escapes before this.
		cancel();
	}

	/**
	 * Execute targets ala Project.
	 * 
	 * @throws BuildException if a target fails
	 */
	private void executeTargets() throws BuildException {
		// With no project, no build events fire, but run() still resets the buttons.
		if (project == null) {
			return;
		}

		// Only the "execute" target is ever run.
		final List targets = new Vector<Object>();
		targets.add("execute");

		project.fireBuildStarted();

		for (final Iterator iter = targets.iterator(); iter.hasNext();) {
			final String targetName = (String) iter.next();
			project.executeTarget(targetName);
		}

		project.fireBuildFinished(null);

	}

	/**
	 * Clean-up after run. set run- and stop-button to appropriate states. interrupts the thread.
	 */
	public void cancel() {
		parent.setIcon(runbutton, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/button-run.png"));
		parent.setBoolean(runbutton, "enabled", true);
		parent.setIcon(stopbutton, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/button-stop-disabled.png"));
		parent.setBoolean(stopbutton, "enabled", false);

		// When called from run() the thread is still alive, so it interrupts itself.
		if (isAlive()) {
			this.interrupt();
		}
	}
}
