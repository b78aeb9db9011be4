/*
 * Adds commands, a base directory, and logger and constraint settings to the resource contract.
 * useCommandsAsDefaults breaks the get/is naming used by the other accessors.
 */
package com.talrorel.itnav.colony.wrap;

public interface IModuleEnt extends IResourceEnt {
  public java.util.List getCommands();

  public void setCommands(java.util.List commands);


  public String getBasedir();

  public void setBasedir(java.lang.String basedir);


  public boolean useCommandsAsDefaults();

  public void setUseCommandsAsDefaults(boolean useCommandsAsDefaults);

  public String getLoggerName();

  public int getProximityConstraint();

  public String getDirectionConstraint();

}
