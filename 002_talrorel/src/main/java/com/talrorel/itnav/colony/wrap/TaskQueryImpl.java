/*
 * Holds a task search: project, entityClass and entityName, plus the list of results. The list
 * starts empty, but setResults keeps whatever it is given, null included.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;
import java.util.List;

public class TaskQueryImpl implements ITaskQuery {

  private String project;
  private String entityClass;
  private String entityName;
  private List results = new ArrayList();

  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public String getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  public String getEntityName() {
    return entityName;
  }

  public void setEntityName(String entityName) {
    this.entityName = entityName;
  }

  public List getResults() {
    return results;
  }

  public void setResults(List results) {
    this.results = results;
  }
}
