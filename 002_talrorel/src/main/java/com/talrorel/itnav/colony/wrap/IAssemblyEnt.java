/*
 * Adds to the resource contract a list of resources, a list of selected ones, and a flag for
 * including existing resources.
 */
package com.talrorel.itnav.colony.wrap;

public interface IAssemblyEnt extends IResourceEnt {

  java.util.List getResources();

  void setResources(java.util.List resources);

  java.util.List getSelectedResources();

  void setSelectedResources(java.util.List selectedResources);

  boolean getIncludeExistingResources();

  void setIncludeExistingResources(boolean includeExistingResources);


}
