package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * (Object oriented) Encapsulation of a command - either simple or complex.
 */
public class CommandEntImpl extends ResourceEntImpl implements ICommandEnt {
  private String executionString;
  private String argumentString;
  private boolean executionDaemonized;
  private String commandType;
  private String errorHandlerType;
  private String errorHandlerPrompt;
  private String errorHandlerNotifyEmail;
  private String errorHandlerNotifySubject;
  private String errorHandlerNotifyMessagefile;
  private String errorHandlerCommandURI;
  private String errorHandlerReportMessage;
  private boolean errorHandlerQuiet;
  private Collection workflowCommands = new ArrayList();
  private boolean privateAccess;
  private Date lastHandlerGenerationDate;
  private boolean commandlineOptionsEnabled;
  private Collection commandlineOptions;
  private int threadCount;
  private String successHandlerNotifyEmail;
  private String successHandlerNotifySubject;
  private String successHandlerNotifyMessagefile;

  /**
   * Get the execution string.
   *
   * @return the execution string.
   */
  public String getExecutionString() {
    return executionString;
  }

  /**
   * Get the argument string.
   *
   * @return the argument string.
   */
  public String getArgumentString() {
    return argumentString;
  }

  /**
   * Set the execution string.
   *
   * @param executionString the execution string name to set.
   */
  public void setExecutionString(String executionString) {
    this.executionString = executionString;
  }

  /**
   * Set the argument string.
   *
   * @param argumentString the argument string to set.
   */
  public void setArgumentString(String argumentString) {
    this.argumentString = argumentString;
  }

  /**
   * Get a user-friendly representation of the command value object.
   * @return a string representation of the command.
   */
  public String toString() {
    return new StringBuffer().
        append("CommandEntImpl{").
        append("name='").
        append(this.getName()).
        append("'").
        append(", type='").
        append(this.getType()).
        append("'").
        append(", depot='").
        append(this.getDepot()).
        append("'").
        append(", comment='").
        append(this.getComment()).
        append("'").
        append(", author='").
        append(this.getAuthor()).
        append("'").
        append(", maprefuri='").
        append(this.getMaprefUri()).
        append("'").
        append(", description='").
        append(this.getDescription()).
        append("'").
        append(", executionString='").
        append(executionString).
        append("'").
        append(", argumentString='").
        append(argumentString).
        append("'").
        append("}").
        toString();
  }

  public String getCommandType() {
    return commandType;
  }

  public void setCommandType(String commandType) {
    this.commandType = commandType;
  }

  public String getErrorHandlerType() {
    return errorHandlerType;
  }

  public void setErrorHandlerType(String errorHandlerType) {
    this.errorHandlerType = errorHandlerType;
  }


  public String getErrorHandlerPrompt() {
    return errorHandlerPrompt;
  }

  public void setErrorHandlerPrompt(String errorHandlerPrompt) {
    this.errorHandlerPrompt = errorHandlerPrompt;
  }


  public String getErrorHandlerNotifyEmail() {
    return errorHandlerNotifyEmail;
  }


  public String getErrorHandlerNotifySubject() {
    return errorHandlerNotifySubject;
  }

  public void setErrorHandlerNotifySubject(String s) {
    this.errorHandlerNotifySubject = s;
  }

  public String getErrorHandlerNotifyMessagefile() {
    return errorHandlerNotifyMessagefile;
  }

  public void setErrorHandlerNotifyMessagefile(String p) {
    this.errorHandlerNotifyMessagefile = p;
  }

  public void setErrorHandlerNotifyEmail(String errorHandlerNotifyEmail) {
    this.errorHandlerNotifyEmail = errorHandlerNotifyEmail;
  }

  public String getErrorHandlerCommandURI() {
    return errorHandlerCommandURI;
  }

  public void setErrorHandlerCommandURI(String errorHandlerCommandURI) {
    this.errorHandlerCommandURI = errorHandlerCommandURI;
  }

  public Collection getWorkflowCommands() {
    return workflowCommands;
  }

  public void setWorkflowCommands(Collection workflowCommands) {
    this.workflowCommands = workflowCommands;
  }

  public boolean isPrivateAccess() {
    return privateAccess;
  }


  public void setPrivateAccess(boolean privateAccess) {
    this.privateAccess = privateAccess;
  }

  public Date getLastHandlerGenerationDate() {
    return lastHandlerGenerationDate;
  }

  public void setLastHandlerGenerationDate(Date lastHandlerGenerationDate) {
    this.lastHandlerGenerationDate = lastHandlerGenerationDate;
  }

  public boolean isExecutionDaemonized() {
    return executionDaemonized;
  }

  public void setExecutionDaemonized(boolean executionDaemonized) {
    this.executionDaemonized = executionDaemonized;
  }
  /**
   * Getter for property commandlineOptionsEnabled.
   * @return Value of property commandlineOptionsEnabled.
   */
  public boolean isCommandlineOptionsEnabled() {

    return this.commandlineOptionsEnabled;
  }

  /**
   * Setter for property commandlineOptionsEnabled.
   * @param commandlineOptionsEnabled New value of property commandlineOptionsEnabled.
   */
  public void setCommandlineOptionsEnabled(boolean commandlineOptionsEnabled) {

    this.commandlineOptionsEnabled = commandlineOptionsEnabled;
  }
  /**
   * Getter for property commandlineOptions.
   * @return Value of property commandlineOptions.
   */
  public Collection getCommandlineOptions() {

    return this.commandlineOptions;
  }

  /**
   * Setter for property commandlineOptions.
   * @param commandlineOptions New value of property commandlineOptions.
   */
  public void setCommandlineOptions(Collection commandlineOptions) {

    this.commandlineOptions = commandlineOptions;
  }
    /**
     * Getter for property threadCount.
     * @return Value of property threadCount.
     */
    public int getThreadCount() {

        return this.threadCount;
    }

    /**
     * Setter for property threadCount.
     * @param threadCount New value of property threadCount.
     */
    public void setThreadCount(int threadCount) {

        this.threadCount = threadCount;
    }

    public String getErrorHandlerReportMessage() {
        return errorHandlerReportMessage;
    }

    public void setErrorHandlerReportMessage(String errorHandlerReportMessage) {
        this.errorHandlerReportMessage = errorHandlerReportMessage;
    }

    public boolean isErrorHandlerQuiet() {
        return errorHandlerQuiet;
    }

    public void setErrorHandlerQuiet(boolean errorHandlerQuiet) {
        this.errorHandlerQuiet = errorHandlerQuiet;
    }

    /**
     * Getter for property successHandlerNotifyEmail.
     * @return Value of property successHandlerNotifyEmail.
     */
    public String getSuccessHandlerNotifyEmail() {

        return this.successHandlerNotifyEmail;
    }

    /**
     * Setter for property successHandlerNotifyEmail.
     * @param s String. To send mail to when this command succeeds
     */
    public void setSuccessHandlerNotifyEmail(String s) {

        this.successHandlerNotifyEmail = s;
    }

    /**
     * Getter for property successHandlerNotifySubject.
     * @return Value of property successHandlerNotifySubject.
     */
    public String getSuccessHandlerNotifySubject() {

        return this.successHandlerNotifySubject;
    }

    /**
     * Setter for property successHandlerNotifySubject.
     * @param subject String
     */
    public void setSuccessHandlerNotifySubject(String subject) {

        this.successHandlerNotifySubject = subject;
    }

    /**
     * Getter for property successHandlerNotifyMessagefile.
     * @return Value of property successHandlerNotifyMessagefile.
     */
    public String getSuccessHandlerNotifyMessagefile() {

        return this.successHandlerNotifyMessagefile;
    }

    /**
     * Setter for property successHandlerNotifyMessagefile.
     * @param messagefile String
     */
    public void setSuccessHandlerNotifyMessagefile(String messagefile) {

        this.successHandlerNotifyMessagefile = messagefile;
    }

}
