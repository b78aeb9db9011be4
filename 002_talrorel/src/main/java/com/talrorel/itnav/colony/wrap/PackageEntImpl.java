/*
 * Holds the details of one package as a mutable bean, on top of the fields inherited from
 * AssemblyEntImpl. Each value has a plain getter and setter with no checks, so strings stay null
 * and the restart flag stays false until set. The selected resource tags are the one guarded
 * field: they always hold a list, never null.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;
import java.util.List;

public class PackageEntImpl extends AssemblyEntImpl implements IPackageEnt {

  private String packageFilename;
  private String packageFiletype;
  private String packageBase;
  private String packageVersion;
  private String packageRelease;
  private String packageArch;
  /**
   * Build time is kept as text; nothing here parses it or checks its format.
   */
  private String packageBuildtime;
  private String packageVendor;
  /**
   * Defaults to false until setPackageRestart(true) is called.
   */
  private boolean packageRestart;
  private String packageRepoURL;
  /**
   * Starts as an empty list, and the setter swaps null for a new empty list, so code can call
   * size() or add() on it without a null check; the list is raw, so element types are not checked.
   */
  private List selectedResourceTags = new ArrayList();
  
  private String packageInstallRoot;
  private String packageReleaseTag;
  private String packageInstallRank;

  
  public String getPackageFilename() {
    return packageFilename;
  }

  public String getPackageFiletype() {
    return packageFiletype;
  }

  public String getPackageBase() {
    return packageBase;
  }

  public String getPackageVersion() {
    return packageVersion;
  }

  public String getPackageRelease() {
    return packageRelease;
  }

  public String getPackageArch() {
    return packageArch;
  }

  public String getPackageBuildtime() {
    return packageBuildtime;
  }

  public String getPackageVendor() {
    return packageVendor;
  }

  public void setPackageFilename(String packageFilename) {
    this.packageFilename = packageFilename;
  }

  public void setPackageFiletype(String packageFiletype) {
    this.packageFiletype = packageFiletype;
  }

  public void setPackageBase(String packageBase) {
    this.packageBase = packageBase;
  }

  public void setPackageVersion(String packageVersion) {
    this.packageVersion = packageVersion;
  }

  public void setPackageRelease(String packageRelease) {
    this.packageRelease = packageRelease;
  }

  public void setPackageArch(String packageArch) {
    this.packageArch = packageArch;
  }

  public void setPackageBuildtime(String packageBuildtime) {
    this.packageBuildtime = packageBuildtime;
  }

  public void setPackageVendor(String packageVendor) {
    this.packageVendor = packageVendor;
  }

  public boolean getPackageRestart() {
    return packageRestart;
  }

  public void setPackageRestart(boolean packageRestart) {
    this.packageRestart = packageRestart;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller that adds to it changes this object's
   * tags.
   */
  public List getSelectedResourceTags() {
    return selectedResourceTags;
  }

  public void setSelectedResourceTags(List selectedResourceTags) {
    // Example: after setSelectedResourceTags(null), getSelectedResourceTags().size() returns 0
    // instead of throwing; any non-null list is kept by reference, so the caller and this object
    // share it.
    if( null == selectedResourceTags )
      this.selectedResourceTags = new ArrayList();
    else
      this.selectedResourceTags = selectedResourceTags;
  }

  public String getPackageInstallRoot() {
    return packageInstallRoot;
  }

  public void setPackageInstallRoot(String packageInstallRoot) {
    this.packageInstallRoot = packageInstallRoot;
  }

  public String getPackageRepoURL() {
    return packageRepoURL;
  }

  public void setPackageRepoURL(String packageRepoURL) {
    this.packageRepoURL = packageRepoURL;
  }

  public String getPackageReleaseTag() {
    return packageReleaseTag;
  }

  public void setPackageReleaseTag(String packageReleaseTag) {
    this.packageReleaseTag = packageReleaseTag;
  }

  public String getPackageInstallRank() {
    return packageInstallRank;
  }

  public void setPackageInstallRank(String packageInstallRank) {
    this.packageInstallRank = packageInstallRank;
  }
}
