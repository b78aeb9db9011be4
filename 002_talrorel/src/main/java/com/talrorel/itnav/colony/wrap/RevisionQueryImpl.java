/*
 * Collects the inputs of a revision query as a mutable bean that is also Marshallable. It holds
 * four raw lists and a project string; no setter checks or copies its argument, and the lists
 * start null rather than empty, so readers must handle null.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

import java.util.List;

public class RevisionQueryImpl implements IRevisionQuery, Marshallable {
  
  /**
   * Raw list, so element types are not checked here; the caller's list is shared, not copied.
   */
  private List maprefUriList;
  private List comparisonNumberList;
  private List typeNames;
  private List typeComparisonNumberList;
  private String project;
  
  public List getMaprefUriList() {
    return maprefUriList;
  }

  public void setMaprefUriList(List maprefUriList) {
    this.maprefUriList = maprefUriList;
  }

  public List getComparisonNumberList() {
    return comparisonNumberList;
  }

  public void setComparisonNumberList(List comparisonNumberList) {
    this.comparisonNumberList = comparisonNumberList;
  }

  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public List getTypeNames() {
    return typeNames;
  }

  public void setTypeNames(List typeNames) {
    this.typeNames = typeNames;
  }

  public List getTypeComparisonNumberList() {
    return typeComparisonNumberList;
  }

  public void setTypeComparisonNumberList(List typeComparisonNumberList) {
    this.typeComparisonNumberList = typeComparisonNumberList;
  }
}
