package com.fenronor.commander.console;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;

/**
 * Passes the Ant events of a command run, at or above the message output level, to the
 * java.util.logging logger of a namespace, where the console's log handlers show them.
 */
public class ConsoleLogger implements BuildListener {

    private final String namespace;
    private int msgOutputLevel = Project.MSG_INFO;
    private Logger logger;

    public ConsoleLogger(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Starts passing events; the logger's own level lets every record through to the handlers,
     * since the output level is applied here.
     */
    public void open() {
        logger = Logger.getLogger(namespace);
        logger.setLevel(Level.ALL);
    }

    /**
     * Flushes the logger's handlers.
     */
    public void close() {
        if (null != logger) {
            Handler[] handlers = logger.getHandlers();
            for (int i = 0; i < handlers.length; i++) {
                handlers[i].flush();
            }
        }
    }

    /**
     * @param level an Ant priority (Project.MSG_ERR ... Project.MSG_DEBUG); events of a higher
     *            number are left out
     */
    public void setMessageOutputLevel(int level) {
        msgOutputLevel = level;
    }

    public void buildStarted(BuildEvent event) {
    }

    public void buildFinished(BuildEvent event) {
        if (null == event.getException()) {
            log(Project.MSG_INFO, Level.CONFIG, "BUILD SUCCESSFUL");
        } else {
            log(Project.MSG_ERR, Level.SEVERE, "BUILD FAILED: " + event.getException().getMessage());
        }
    }

    public void targetStarted(BuildEvent event) {
        log(Project.MSG_INFO, Level.CONFIG, event.getTarget().getName() + ":");
    }

    public void targetFinished(BuildEvent event) {
    }

    public void taskStarted(BuildEvent event) {
    }

    public void taskFinished(BuildEvent event) {
    }

    public void messageLogged(BuildEvent event) {
        log(event.getPriority(), toLevel(event.getPriority()), event.getMessage());
    }

    private void log(int priority, Level level, String message) {
        if (null != logger && priority <= msgOutputLevel) {
            logger.log(level, message);
        }
    }

    private static Level toLevel(int priority) {
        switch (priority) {
        case Project.MSG_ERR:
            return Level.SEVERE;
        case Project.MSG_WARN:
            return Level.WARNING;
        case Project.MSG_INFO:
            return Level.INFO;
        case Project.MSG_VERBOSE:
            return Level.FINE;
        default:
            return Level.FINEST;
        }
    }
}
