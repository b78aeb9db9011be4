/*
 * Stores module settings on top of ResourceEntImpl: a command list, a base directory, a logger
 * name, proximity and direction constraints, and a flag for using commands as defaults.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;

public class ModuleEntImpl extends ResourceEntImpl implements IModuleEnt {

  private String loggerName;
  private int proximityConstraint;
  private String directionConstraint;
  private java.util.List commands;
  private java.lang.String basedir;
  /**
   * Starts true, so a new module uses its commands as defaults until
   * setUseCommandsAsDefaults(false) is called.
   */
  private boolean useCommandsAsDefaults = true;

  public ModuleEntImpl() {
    super();
    // Gives getCommands an empty list rather than null on a fresh module. setCommands can still
    // replace it with null, since it stores its argument unchecked.
    commands = new ArrayList();
  }

  public java.util.List getCommands() {
    return commands;
  }

  public void setCommands(java.util.List commands) {
    this.commands = commands;
  }

  public java.lang.String getBasedir() {
    return basedir;
  }

  public void setBasedir(java.lang.String basedir) {
    this.basedir = basedir;
  }

  public boolean useCommandsAsDefaults() {
    return useCommandsAsDefaults;
  }

  public void setUseCommandsAsDefaults(boolean useCommandsAsDefaults) {
    this.useCommandsAsDefaults = useCommandsAsDefaults;
  }


  public String getLoggerName() {
    return loggerName;
  }

  public void setLoggerName(String loggerName) {
    this.loggerName = loggerName;
  }

  public int getProximityConstraint() {
    return proximityConstraint;
  }

  public void setProximityConstraint(int proximityConstraint) {
    this.proximityConstraint = proximityConstraint;
  }

  public String getDirectionConstraint() {
    return directionConstraint;
  }

  public void setDirectionConstraint(String directionConstraint) {
    this.directionConstraint = directionConstraint;
  }
}
