/*
 * Adds package file details to the resource contract: filename, base, version, release,
 * architecture, build time, vendor, file type, install root, repository URL, release tag, install
 * rank and a restart flag.
 */
package com.talrorel.itnav.colony.wrap;

public interface IPackageEnt extends IResourceEnt {

  public String getPackageFilename();

  public String getPackageBase();

  public String getPackageVersion();

  /**
   * Of the package properties, only release has no matching setter in this interface.
   */
  public String getPackageRelease();

  String getPackageArch();

  public String getPackageBuildtime();

  public String getPackageVendor();

  public void setPackageFilename(String packageFilename);

  public void setPackageBase(String packageBase);

  public void setPackageVersion(String packageVersion);

  public void setPackageArch(String packageArch);

  /**
   * Build time, like install rank, is carried as a String rather than as a date or a number.
   */
  public void setPackageBuildtime(String packageBuildtime);

  public void setPackageVendor(String packageVendor);

  public boolean getPackageRestart();

  public void setPackageRestart(boolean packageRestart);


  java.lang.String getPackageFiletype();

  void setPackageFiletype(java.lang.String packageFiletype);


  java.util.List getSelectedResourceTags();

  String getPackageInstallRoot();

  void setPackageInstallRoot(String packageInstallRoot);

  String getPackageRepoURL();

  void setPackageRepoURL(String packageRepoUrl);

  String getPackageReleaseTag();

  void setPackageReleaseTag(String packageReleaseTag);

  String getPackageInstallRank();

  void setPackageInstallRank(String packageInstallRank);
}
