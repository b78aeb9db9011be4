/*
 * Adds filter criteria to the fields inherited from TaskQueryImpl, as a mutable bean. Each
 * criterion, including the priority bounds and the locked flag, is kept as a String that starts
 * null; nothing here parses, compares or validates them, so an unset filter is simply null.
 */
package com.talrorel.itnav.colony.wrap;

public class TaskFilterQueryImpl extends TaskQueryImpl implements ITaskFilterQuery {

  private String filterStatus;
  private String filterPriority;
  /**
   * Held apart from filterPriority and filterPrioritylt; nothing here checks that the bounds agree
   * with each other or with an exact priority.
   */
  private String filterPrioritygt;
  private String filterPrioritylt;
  private String filterCommand;
  /**
   * Kept as text rather than boolean, so null, empty and any other string pass through unchanged.
   */
  private String filterLocked;
  private String filterName;

  
  public String getFilterStatus() {
    return filterStatus;
  }

  public void setFilterStatus(String filterStatus) {
    this.filterStatus = filterStatus;
  }

  public String getFilterPriority() {
    return filterPriority;
  }

  public void setFilterPriority(String filterPriority) {
    this.filterPriority = filterPriority;
  }

  public String getFilterPrioritygt() {
    return filterPrioritygt;
  }

  public void setFilterPrioritygt(String filterPrioritygt) {
    this.filterPrioritygt = filterPrioritygt;
  }

  public String getFilterPrioritylt() {
    return filterPrioritylt;
  }

  public void setFilterPrioritylt(String filterPrioritylt) {
    this.filterPrioritylt = filterPrioritylt;
  }

  public String getFilterCommand() {
    return filterCommand;
  }

  public void setFilterCommand(String filterCommand) {
    this.filterCommand = filterCommand;
  }

  public String getFilterLocked() {
    return filterLocked;
  }

  public void setFilterLocked(String filterLocked) {
    this.filterLocked = filterLocked;
  }

  public String getFilterName() {
    return filterName;
  }

  public void setFilterName(String filterName) {
    this.filterName = filterName;
  }
}
