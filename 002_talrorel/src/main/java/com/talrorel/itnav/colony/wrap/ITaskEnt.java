/*
 * Read-only task view: name, description, status, priority, target URI, type and name, command
 * name, lock state, log message and model change description.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface ITaskEnt extends Marshallable, IBaseMapref {

  public String getName();

  public String getDescription();

  public String getStatus();

  public int getPriority();

  public String getTargetUri();

  public String getTargetType();


  public String getTargetName();

  public String getCommandName();

  public boolean isLocked();

  public String getLogMessage();

  public String getModelChangeDescription();

}
