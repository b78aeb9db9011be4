/*
 * Upload request carrying pat file bytes, a project, a history comment, and flags for automatic
 * resource and referrer matching.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface IUploadPatRequest extends Marshallable {

  public String getProject();

  public String getHistoryComment();

  public boolean isAutomaticResourceMatch();

  public boolean isAutomaticReferrerMatch();

  public byte[] getPatFileData();

}
