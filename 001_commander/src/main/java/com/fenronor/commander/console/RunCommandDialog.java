/*
 * Shows a confirmation dialog for a command. Once started on its own thread, it steps the action
 * through preAction, doAction and postAction, updating the status text and progress bar. prompt
 * must run first, because it builds the dialog and stores the component handles that run, close
 * and cancel use. The OK button starts the thread. After that, the cancel button calls cancel,
 * which interrupts the thread and removes the dialog.
 */
package com.fenronor.commander.console;

import com.fenronor.commander.console.action.ActionException;
import com.fenronor.commander.console.action.CommandAction;
import com.fenronor.ctl.common.DepotObject;

import java.awt.Image;

import thinlet.Thinlet;

/**
 * RunCommandDialog is launching command execution
 * 
 */
public class RunCommandDialog extends Thread {
	private CommandAction action;
	private Thinlet parent;
	private Object dialog;
	private Object iconlabel;
	private Object description;
	private Object status;
	private Object progressbar;
	private Object okbutton;
	private Object cancelbutton;
	private DepotObject context;
	private String commandName;

	/**
	 * Constructs a new RunCommandDialog.
	 * 
	 * @param action the CommandAction
	 */
	public RunCommandDialog(final CommandAction action, final DepotObject object, final String command) {
		this.action = action;
		this.parent = action.getParent();
		this.context = object;
		this.commandName = command;
	}

	/**
	 * Prepare the dialog.
	 * 
	 * @throws Exception
	 * when something goes wrong.
	 */
	public void prompt() throws Exception {
		// Must be called before start, because run, close and cancel rely on the handles found
		// here.
		parent.add(parent.parse("run-command-dialog.xml"));
		dialog = parent.find("dialog");

		description = parent.find("description");
		status = parent.find("status");
		progressbar = parent.find("progressbar");
		parent.setBoolean(progressbar, "enabled", true);

		iconlabel = parent.find("iconlabel");
		parent.setIcon(iconlabel, "icon", parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-help.png"));
		parent.setString(description, "text", "Run " + commandName + "?");
		parent.setString(status, "text", "");
		parent.setInteger(progressbar, "value", 0);

		okbutton = parent.find("okbutton");
		// OK calls this thread's start, so run executes on its own thread.
		parent.setMethod(okbutton, "action", "start", dialog, this);
		cancelbutton = parent.find("cancelbutton");
		// Before the run begins, Cancel only removes the dialog.
		parent.setMethod(cancelbutton, "action", "close", dialog, this);
	}

	/**
	 * Run the command
	 */
	public void run() {
		// Once the run begins, Cancel goes through cancel and interrupts this thread. An interrupt
		// raised during a stage is seen by the next sleep, which stops the command.
		parent.setMethod(cancelbutton, "action", "cancel", dialog, this);
		parent.setString(description, "text", "Running " + commandName);

		final Image icon = parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-module.png");
		parent.setIcon(iconlabel, "icon", icon);

		parent.setBoolean(okbutton, "enabled", false);

		parent.setString(status, "text", "Preparing ...");
		// Across the prompt and the three stages, the bar moves through 0, 3, 7 and 10.
		parent.setInteger(progressbar, "value", 3);
		try {
			action.preAction();
		} catch (ActionException ae) {
			// A failing stage shows its error and cancels, so no later stage runs.
			ErrorDialog.newDialog(parent, ae);
			cancel();
			return;
		}
		try {
			// This 200 ms pause keeps each status visible. An interrupt from cancel() ends the run
			// here: the command's execution is stopped as by its stop button, and no later action runs.
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			action.getParent().stopCommand(parent.find("stopbutton-" + commandName));
			return;
		}

		parent.setString(status, "text", "Executing ...");
		parent.setInteger(progressbar, "value", 7);
		try {
			action.doAction();
		} catch (ActionException ae) {
			parent.setString(status, "text", ae.getMessage());
			ErrorDialog.newDialog(parent, ae);
			cancel();
			return;
		}
		try {
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			action.getParent().stopCommand(parent.find("stopbutton-" + commandName));
			return;
		}

		parent.setString(status, "text", "Finishing ...");
		parent.setInteger(progressbar, "value", 10);
		try {
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			action.getParent().stopCommand(parent.find("stopbutton-" + commandName));
			return;
		}
		try {
			action.postAction();
		} catch (ActionException ae) {
			parent.setString(status, "text", ae.getMessage());
			ErrorDialog.newDialog(parent, ae);
			cancel();
			return;
		}

		close();
	}

	/**
	 * Close the dialog.
	 */
	public void close() {
		// At the end of run the thread is still alive, so it interrupts itself just before
		// returning. When called from the dialog, the interrupt makes the run stop at its next
		// sleep.
		if (this.isAlive()) {
			this.interrupt();
		}
		parent.remove(dialog);
	}

	/**
	 * Cancel the execution.
	 */
	public void cancel() {
		parent.setString(description, "text", "Canceling command for " + context.getName());

		close();
	}
}
