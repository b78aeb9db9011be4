/*
 * Extends the assembly contract with deployment settings: base directory, install root, startup
 * rank, controller module URI, and a flag for managing deployments.
 */
package com.talrorel.itnav.colony.wrap;

public interface IDeploymentEnt extends IAssemblyEnt {

  java.lang.String getBasedir();

  void setBasedir(java.lang.String basedir);


  java.lang.String getInstallRoot();

  void setInstallRoot(java.lang.String installRoot);


  /**
   * The startup rank is a String, not a number.
   */
  java.lang.String getStartupRank();

  void setStartupRank(java.lang.String startupRank);

  java.lang.String getControllerModuleUri();

  void setControllerModuleUri(java.lang.String controllerModuleUri);

  boolean getManagesDeployments();

  void setManagesDeployments(boolean managesDeployments);

  java.util.List getSelectedResourceTags();
    
}
