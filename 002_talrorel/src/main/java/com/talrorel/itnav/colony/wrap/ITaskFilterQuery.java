/*
 * Adds filter fields to a task query; every one is a String, even the priority bounds and the
 * locked filter.
 */
package com.talrorel.itnav.colony.wrap;

public interface ITaskFilterQuery extends ITaskQuery {

  public String getFilterStatus();

  public String getFilterPriority();

  public String getFilterPrioritygt();

  public String getFilterPrioritylt();

  public String getFilterCommand();

  public String getFilterLocked();

  public String getFilterName();
}
