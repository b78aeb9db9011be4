/*
 * Declares the command-resource contract on top of IResourceEnt: execution and argument strings,
 * daemon mode, error and success handler settings, command-line options and a thread count. It
 * also holds string constants for command types, handler template names and error-handler modes.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.Collection;
import java.util.Date;

public interface ICommandEnt extends IResourceEnt {

  /**
   * Type names declared for commands; getCommandType returns a plain String, and the interface
   * itself does not bind it to these values.
   */
  public static final String COMMAND_TYPE = "Command";

  public static final String ANTCOMMAND_TYPE = "AntCommand";

  public static final String WORKFLOWCOMMAND_TYPE = "WorkflowCommand";

  public static final String BAT_HANDLER_TEMPLATE_NAME = "BatCommand";

  public static final String DAEMON_HANDLER_TEMPLATE_NAME = "DaemonCommand";

  /**
   * Mode strings declared alongside getErrorHandlerType, which also returns a plain String.
   */
  public static final String ERROR_HANDLER_IGNORE = "IGNORE";

  public static final String ERROR_HANDLER_FAIL = "FAIL";

  public static final String ERROR_HANDLER_HANDLER = "HANDLER";

  /**
   * Only these three setters are declared; every other command property declared here is read-only
   * through this interface.
   */
  public void setExecutionString(String executionString);

  public void setArgumentString(String argumentString);

  public void setExecutionDaemonized(boolean daemonized);

  public String getName();

  public String getDescription();


  public String getExecutionString();

  public String getArgumentString();

  public boolean isExecutionDaemonized();

  public String getCommandType();

  public Collection getWorkflowCommands();


  public String getErrorHandlerType();

  public String getErrorHandlerPrompt();

  public String getErrorHandlerNotifyEmail();

  public String getErrorHandlerNotifySubject();

  public String getErrorHandlerNotifyMessagefile();

  public String getErrorHandlerCommandURI();

  public String getErrorHandlerReportMessage();

  public boolean isPrivateAccess();

  public Date getLastHandlerGenerationDate();

  public boolean isCommandlineOptionsEnabled();

  public Collection getCommandlineOptions();

  public int getThreadCount();


  public boolean isErrorHandlerQuiet();


  public String getSuccessHandlerNotifyEmail();

  public String getSuccessHandlerNotifySubject();

  public String getSuccessHandlerNotifyMessagefile();
}
