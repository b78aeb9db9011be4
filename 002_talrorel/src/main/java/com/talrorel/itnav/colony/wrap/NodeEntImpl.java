/*
 * Stores node facts (OS details, hostname) and ctl settings on top of ResourceEntImpl, plus its
 * own list of selected resource tags. Each property is a plain field behind a getter and a setter;
 * only the tag-list setter does more than assign.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;
import java.util.List;

public class NodeEntImpl extends ResourceEntImpl implements INodeEnt {

  private String osFamily;
  private String osName;
  private String osArch;
  private String osVersion;
  private String hostname;
  private String ctlBase;
  private String ctlHome;
  private String ctlUsername;
  private String ctlPassword;

  /**
   * Starts as an empty list, and the setter swaps null for a new empty list, so
   * getSelectedResourceTags never returns null.
   */
  private List selectedResourceTags = new ArrayList();

  public String getOsFamily() {
    return osFamily;
  }

  public String getOsName() {
    return osName;
  }

  public String getOsArch() {
    return osArch;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getHostname() {
    return hostname;
  }

  public void setOsFamily(String osFamily) {
    this.osFamily = osFamily;
  }

  public void setOsName(String osName) {
    this.osName = osName;
  }

  public void setOsArch(String osArch) {
    this.osArch = osArch;
  }

  /**
   * Not declared in INodeEnt, so callers need the NodeEntImpl type to set the version.
   */
  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }


  public List getSelectedResourceTags() {
    return selectedResourceTags;
  }

  public void setSelectedResourceTags(List selectedResourceTags) {
    if (selectedResourceTags == null) {
      this.selectedResourceTags = new ArrayList();
    } else {
      // Keeps the caller's list itself, not a copy, so later changes to that list show up here.
      this.selectedResourceTags = selectedResourceTags;
    }
  }

  public String getCtlBase() {
    return ctlBase;
  }

  public void setCtlBase(String ctlBase) {
    this.ctlBase = ctlBase;
  }

  public String getCtlHome() {
    return ctlHome;
  }

  public void setCtlHome(String ctlHome) {
    this.ctlHome = ctlHome;
  }

  public String getCtlUsername() {
    return ctlUsername;
  }

  public void setCtlUsername(String ctlUsername) {
    this.ctlUsername = ctlUsername;
  }

  public String getCtlPassword() {
    return ctlPassword;
  }

  public void setCtlPassword(String ctlPassword) {
    this.ctlPassword = ctlPassword;
  }
}
