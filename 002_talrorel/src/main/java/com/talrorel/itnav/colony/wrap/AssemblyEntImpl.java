/*
 * Holds an assembly's resource list, selected-resource list and include-existing-resources flag on
 * top of the inherited fields. Both lists start empty, and their setters replace null with a new
 * empty list, so these getters never return null.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * Assembly value object.
 */
public class AssemblyEntImpl extends ResourceEntImpl implements IAssemblyEnt {
  private List resources;
  private List selectedResources;
  /**
   * Starts true until setIncludeExistingResources changes it.
   */
  private boolean includeExistingResources = true;
  
  public AssemblyEntImpl() {
    resources = new ArrayList();
    selectedResources = new ArrayList();
    selectedResourceTags = new ArrayList();
  }
  
  public List getResources() {
    return resources;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes to it show through getResources.
   */
  public void setResources(List resources) {
    if (resources == null)
      this.resources = new ArrayList();
    else
      this.resources = resources;
  }


  public List getSelectedResources() {
    return selectedResources;
  }

  public void setSelectedResources(List selectedResources) {
    if (selectedResources == null)
      this.selectedResources = new ArrayList();
    else
      this.selectedResources = selectedResources;

  }
  public boolean getIncludeExistingResources() {
    return includeExistingResources;
  }
  public void setIncludeExistingResources(boolean includeExistingResources) {
    this.includeExistingResources = includeExistingResources;
  }
}
