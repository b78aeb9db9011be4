/*
 * Appends each log message to one growing buffer, formatted when a formatter is set, and shows the
 * whole buffer in a Thinlet textarea.
 */
package com.fenronor.commander.console;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import thinlet.Thinlet;

/**
 * TextareaLogHandler displays log outputs into a multi-line area.
 * 
 */
public class TextareaLogHandler extends Handler {

	Object textarea;
	Thinlet parent;
	StringBuffer stringbuffer;

	public TextareaLogHandler(Thinlet parent, String name) {
		this.parent = parent;

		textarea = Thinlet.create("textarea");
		parent.setString(textarea, "name", name);
		parent.setInteger(textarea, "weightx", 1);
		parent.setInteger(textarea, "weighty", 1);
		stringbuffer = new StringBuffer();
	}

	public Object getTextarea() {
		return textarea;
	}

	public void publish(LogRecord lr) {
		String msg = lr.getMessage();
		if (msg == null) {
			return;
		}
		if (getFormatter() != null) {
			msg = getFormatter().format(lr);
		}
		if (textarea == null) {
			return;
		}
		// index is the old buffer length, so end lands after the new text. With 10 characters
		// already shown and a 5-character message, end is 15.
		final int index = stringbuffer.length();

		stringbuffer.append(msg);
		parent.setString(textarea, "text", stringbuffer.toString());
		parent.setInteger(textarea, "end", index + msg.length());
	}

	public void close() {
		// Only a set formatter supplies tail text to publish.
		if (getFormatter() != null) {
			this.publish(new LogRecord(Level.INFO, getFormatter().getTail(this)));
		}
	}

	public void flush() {
	}

	public class LogFormatter extends Formatter {
		public String format(LogRecord record) {
			// The system line separator makes each message start on a new line.
			return record.getMessage() + System.getProperty("line.separator");
		}
	}
}
