/*
 * One mutable bean implementing three task interfaces at once, so a single instance can be passed
 * wherever any of them is wanted. It holds a mapref URI, its project, a history comment and a
 * reverse-execution flag; object fields start null.
 */
package com.talrorel.itnav.colony.wrap;

public class TaskMaprefImpl implements ITaskMapref, ITaskMaprefUpdate, ITaskExecuteOptions {

  private String maprefUri;
  private String project;
  private String historyComment;
  /**
   * Defaults to false until setExecuteInReverse(true) is called.
   */
  private boolean executeInReverse;

  public String getMaprefUri() {
    return maprefUri;
  }

  public void setMaprefUri(String maprefUri) {
    this.maprefUri = maprefUri;
  }

  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public String getHistoryComment() {
    return historyComment;
  }

  public void setHistoryComment(String historyComment) {
    this.historyComment = historyComment;
  }

  public boolean isExecuteInReverse() {
    return executeInReverse;
  }

  public void setExecuteInReverse(boolean executeInReverse) {
    this.executeInReverse = executeInReverse;
  }
}
