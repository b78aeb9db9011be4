/*
 * Holds a task as a bean: name, description, status, priority, target, command, lock and two
 * messages, on top of what TaskMaprefImpl holds. Each field is a plain get and set pair that
 * checks nothing. Until they are set, priority is 0, locked is false and the other fields are
 * null.
 */
package com.talrorel.itnav.colony.wrap;

/**
 * A task: the mapref, project and history comment of TaskMaprefImpl, carried on to the task
 * fields of ITaskEnt.
 */
public class TaskEntImpl extends TaskMaprefImpl implements ITaskEnt {

  private String name;
  private String description;
  private String status;
  /**
   * A primitive int, so an unset priority reads as 0, not null.
   */
  private int priority;
  private String targetUri;
  private String targetType;
  private String targetName;
  private String commandName;
  /**
   * A primitive boolean, so an unset lock reads as false.
   */
  private boolean locked;
  private String logMessage;
  private String modelChangeDescription;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public String getTargetUri() {
    return targetUri;
  }

  public void setTargetUri(String targetUri) {
    this.targetUri = targetUri;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getCommandName() {
    return commandName;
  }

  public void setCommandName(String commandName) {
    this.commandName = commandName;
  }

  /**
   * Named isLocked, as bean rules ask of a boolean getter, so it is read as the property locked.
   */
  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public String getLogMessage() {
    return logMessage;
  }

  public void setLogMessage(String logMessage) {
    this.logMessage = logMessage;
  }

  public String getModelChangeDescription() {
    return modelChangeDescription;
  }

  public void setModelChangeDescription(String modelChangeDescription) {
    this.modelChangeDescription = modelChangeDescription;
  }
}
