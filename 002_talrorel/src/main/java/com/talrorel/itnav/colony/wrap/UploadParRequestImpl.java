/*
 * Carries an upload request as a bean: the file bytes, an overwrite flag defaulting to false, and
 * a history comment. The byte array is stored and returned by reference, so later changes by the
 * caller show through.
 */
package com.talrorel.itnav.colony.wrap;

public class UploadParRequestImpl implements IUploadParRequest {

  private byte[] parFileData;
  private boolean overwrite;
  private String historyComment;

  public byte[] getParFileData() {
    return parFileData;
  }

  public boolean isOverwrite() {
    return overwrite;
  }

  public void setOverwrite(boolean overwrite) {
    this.overwrite = overwrite;
  }

  public void setParFileData(byte[] parFileData) {
    this.parFileData = parFileData;
  }

  public String getHistoryComment() {
    return historyComment;
  }

  public void setHistoryComment(String historyComment) {
    this.historyComment = historyComment;
  }
}
