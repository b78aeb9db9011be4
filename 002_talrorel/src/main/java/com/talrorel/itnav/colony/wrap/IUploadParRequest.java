/*
 * Upload request carrying par file data, an overwrite flag and a history comment.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface IUploadParRequest extends Marshallable {

  public byte[] getParFileData();

  public boolean isOverwrite();

  public String getHistoryComment();

}
