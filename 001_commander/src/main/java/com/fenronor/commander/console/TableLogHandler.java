/*
 * A java.util.logging Handler that turns each record into a row of a Thinlet table, with a
 * combobox that sets the output level of its own ConsoleLogger. The constructor builds a
 * two-column panel. The first line holds a Messages label and the level combobox. Below them is a
 * table with Time, Level and Message columns and a popup menu that clears it. publish appends rows
 * that carry their LogRecord, and displayLogrecord reads that record back to fill a detail dialog.
 */
package com.fenronor.commander.console;

import java.awt.Color;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.apache.tools.ant.Project;

import thinlet.Thinlet;

public class TableLogHandler extends Handler {

	final Object table;
	final Object panel;
	final Thinlet parent;
	final ConsoleLogger logger;
	final List rows;

	public TableLogHandler(Thinlet parent, String namespace) {
		this.parent = parent;
		// Each handler owns a ConsoleLogger built from the namespace, and the combobox changes
		// only that logger's level.
		this.logger = new ConsoleLogger(namespace);
		this.rows = new ArrayList();

		panel = Thinlet.create("panel");
		parent.setInteger(panel, "gap", 4);
		// With two columns, the label and combobox share the first line, and the table below spans
		// both through colspan 2.
		parent.setInteger(panel, "columns", 2);

		Object logLabel = Thinlet.create( "label");
		parent.setString(logLabel, "text", "Messages");
		parent.add(panel, logLabel);

		final Object logCB = Thinlet.create("combobox");
		parent.setChoice(logCB, "halign", "left");
		parent.setBoolean(logCB, "editable", false);
		// Thinlet calls loglevelChanged on this handler, passing the thinlet and the combobox.
		parent.setMethod(logCB, "action", "loglevelChanged(thinlet,this)", parent, this);
		parent.add(panel, logCB);
		final String levels[] = { "DEBUG", "VERBOSE", "INFO", "WARN", "ERR" };
		for (int i = 0; i < levels.length; i++) {
			final Object l = Thinlet.create("choice");
			parent.setString(l, "text", levels[i]);
			parent.setString(l, "name", levels[i]);

			parent.add(logCB, l);
		}
		// Index 2 in levels is INFO, so the box shows INFO at start.
		parent.setInteger(logCB, "selected", 2);

		table = Thinlet.create("table");
		parent.setInteger(panel, "weightx", 1);
		parent.setInteger(panel, "weighty", 1);
		parent.setInteger(table, "weightx", 1);
		parent.setInteger(table, "weighty", 1);
		parent.setInteger(table, "colspan", 2);
		// Both action and perform open the detail dialog for the selected row.
		parent.setMethod(table, "action", "displayLogrecord(thinlet,this)", parent, this);
		parent.setMethod(table, "perform", "displayLogrecord(thinlet,this)", parent, this);

		final Object popupmenu = Thinlet.create("popupmenu");
		final Object clearMenuitem = Thinlet.create("menuitem");
		parent.add(popupmenu, clearMenuitem);
		parent.add(table, popupmenu);
		parent.setString(clearMenuitem, "text", "Clear messages");
		parent.setMethod(clearMenuitem, "action", "clearMessages(thinlet)", parent, this);

		parent.add(panel, table);

		final Object header = Thinlet.create("header");
		parent.add(table, header);

		final Object cTime = Thinlet.create("column");
		final Object cLevel = Thinlet.create("column");
		final Object cMesg = Thinlet.create("column");
		parent.setString(cTime, "text", "Time");
		parent.setString(cLevel, "text", "Level");
		parent.setString(cMesg, "text", "Message");
		parent.add(header, cTime);
		parent.add(header, cLevel);
		parent.add(header, cMesg);
		// Time and Level get fixed widths of 50 and 40; no width is set for Message.
		parent.setInteger(cTime, "width", 50);
		parent.setInteger(cLevel, "width", 40);
	}

	public Object getPanel() {
		return panel;
	}

	public ConsoleLogger getLogger() {
		return logger;
	}

	/**
	 * show the log record which is represented by the selected row.
	 * 
	 * @param table
	 *            the table whose selected row is displayed
	 */
	public void displayLogrecord(Thinlet thinlet, Object table) {
		final Object selectedRow = thinlet.getSelectedItem(table);
		// With no row selected, for example after a clear, there is nothing to show.
		if (null == selectedRow) {
			return;
		}
		final LogRecord lr = (LogRecord) thinlet.getProperty(selectedRow,
				"logrecord");
		try {
			thinlet.add(thinlet.parse("log-record-dialog.xml"));
			final Object dialog = thinlet.find( "dialog");
			// The dialog's close button is bound to closeLogRecord on this handler, which removes
			// the component named dialog.
			thinlet.setMethod(thinlet.find(dialog, "close"), "action",
					"closeLogRecord(thinlet,this)", thinlet, this);
			thinlet.setString(thinlet.find(dialog, "seq"), "text", Long
					.toString(lr.getSequenceNumber()));
			thinlet.setString(thinlet.find(dialog, "time"), "text", new Date(
					lr.getMillis()).toString());
			thinlet.setString(thinlet.find(dialog, "level"), "text", lr
					.getLevel().getName());
			thinlet.setString(thinlet.find(dialog, "logger"), "text", lr
					.getLoggerName());
			thinlet.setString(thinlet.find(dialog, "message"), "text", lr
					.getMessage());
		} catch (IOException e) {
			// If the dialog file fails to parse, the error is only printed and no dialog appears.
			e.printStackTrace();
		}
	}

	/**
	 * Close the log record dialog.
	 * 
	 * @param button
	 *            the close button
	 */
	public void closeLogRecord(Thinlet thinlet, Object button) {
		thinlet.remove(thinlet.find("dialog"));
	}

	/**
	 * Call to remove all messages in the console.
	 **/
	public void clearMessages(Thinlet thinlet) {
		for (final Iterator iter = rows.iterator(); iter.hasNext();) {
			thinlet.remove(iter.next());
		}
		rows.clear();
	}

	/**
	 * Adjust the log output level.
	 * 
	 * @param combobox
	 *            the combobox representing the log level choices
	 */
	public void loglevelChanged(Thinlet thinlet, Object combobox) {
		// The combobox text is one of the five level names, and each maps to an Ant message level.
		// Any other text leaves the level unchanged.
		final String level = thinlet.getString(combobox, "text");
		if (null == logger) {
			return;
		}
		if (level.equals("DEBUG")) {
			logger.setMessageOutputLevel(Project.MSG_DEBUG);
		} else if (level.equals("ERR")) {
			logger.setMessageOutputLevel(Project.MSG_ERR);
		} else if (level.equals("INFO")) {
			logger.setMessageOutputLevel(Project.MSG_INFO);
		} else if (level.equals("VERBOSE")) {
			logger.setMessageOutputLevel(Project.MSG_VERBOSE);
		} else if (level.equals("WARN")) {
			logger.setMessageOutputLevel(Project.MSG_WARN);
		}
	}

	public void publish(LogRecord lr) {
		// A record without a message adds no row.
		if (lr.getMessage() == null) {
			return;
		}
		if (table == null) {
			return;
		}
		final Object row = Thinlet.create("row");
		// The row is kept in rows so that clearMessages can remove it later.
		rows.add(row);
		// The whole record is stored on the row under logrecord, the key that displayLogrecord
		// reads.
		parent.putProperty(row, "logrecord", lr);
		final Object cTime = Thinlet.create("cell");
		// Shows the time on a 24-hour clock without a date: a record logged at 2:05:09 pm shows
		// 14:05:09.
		final SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
		final Date d = new Date(lr.getMillis());
		parent.setString(cTime, "text", f.format(d));
		final Object cLevel = Thinlet.create("cell");
		final Object cMessage = Thinlet.create("cell");
		// Only the first 256 characters are shown. A 300-character message shows characters 0 to
		// 255, while the detail dialog shows it whole.
		if (lr.getMessage().length() > 256) {
			parent.setString(cMessage, "text", lr.getMessage().substring(0, 256));
		} else {
			parent.setString(cMessage, "text", lr.getMessage());
		}
		parent.add(row, cTime);
		// The level cell has no text; the icon and colour set below show the level.
		parent.add(row, cLevel);
		parent.add(row, cMessage);
		parent.add(table, row);

		// WARNING, SEVERE and CONFIG colour all three cells and set an icon. INFO gets only an
		// icon, and any other level leaves the row plain.
		if (lr.getLevel().equals(Level.WARNING)) {
			parent.setColor(cTime, "background", new Color(247, 241, 102));
			parent.setColor(cLevel, "background", new Color(247, 241, 102));
			parent.setColor(cMessage, "background", new Color(247, 241, 102));
			parent.setIcon(
					cLevel,
					"icon",
					parent.getIcon( "/com/fenronor/commander/console/resources/icons/icon-small-warn.png"));
		} else if (lr.getLevel().equals(Level.SEVERE)) {
			parent.setColor(cTime, "background", new Color(255, 184, 184));
			parent.setColor(cLevel, "background", new Color(255, 184, 184));
			parent.setColor(cMessage, "background", new Color(255, 184, 184));
			parent.setIcon(
					cLevel,
					"icon",
					parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-small-error.png"));
		} else if (lr.getLevel().equals(Level.CONFIG)) {
			parent.setIcon(
					cLevel,
					"icon",
					parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-small-module.png"));
			parent.setColor(cTime, "background", new Color(203, 229, 174));
			parent.setColor(cLevel, "background", new Color(203, 229, 174));
			parent.setColor(cMessage, "background", new Color(203, 229, 174));
		} else if (lr.getLevel().equals(Level.INFO)) {
			parent.setIcon(cLevel, "icon",
					parent.getIcon("/com/fenronor/commander/console/resources/icons/icon-info.png"));
		}
	}

	public void close() {
		// Publishes the formatter's tail text as a last INFO row.
		this.publish(new LogRecord(Level.INFO, getFormatter().getTail(this)));
	}

	/**
	 * Rows go into the table as they are published, so nothing is buffered.
	 */
	public void flush() {
	}
}
