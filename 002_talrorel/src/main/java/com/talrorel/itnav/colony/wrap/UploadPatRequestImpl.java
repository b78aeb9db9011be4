/*
 * Carries an upload request for one project as a mutable bean: a history comment, two
 * automatic-match flags and the file bytes. Both flags default to false and each object field to
 * null; no setter validates its argument.
 */
package com.talrorel.itnav.colony.wrap;

public class UploadPatRequestImpl implements IUploadPatRequest {

  private String project;
  private String historyComment;
  private boolean automaticResourceMatch;
  private boolean automaticReferrerMatch;
  /**
   * Stored and returned as the same array reference, not a copy, so a caller that changes the
   * array after setting it changes what this request holds.
   */
  private byte[] patFileData;
  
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

  public boolean isAutomaticResourceMatch() {
    return automaticResourceMatch;
  }

  public void setAutomaticResourceMatch(boolean automaticResourceMatch) {
    this.automaticResourceMatch = automaticResourceMatch;
  }

  public boolean isAutomaticReferrerMatch() {
    return automaticReferrerMatch;
  }

  public void setAutomaticReferrerMatch(boolean automaticReferrerMatch) {
    this.automaticReferrerMatch = automaticReferrerMatch;
  }

  public byte[] getPatFileData() {
    return patFileData;
  }

  public void setPatFileData(byte[] patFileData) {
    this.patFileData = patFileData;
  }
}
