/*
 * Adds host facts (OS family, name, architecture, version, hostname) and ctl base, home, username
 * and password settings to the resource contract.
 */
package com.talrorel.itnav.colony.wrap;

public interface INodeEnt extends IResourceEnt {

  public String getOsFamily();

  public String getOsName();

  public String getOsArch();

  /**
   * The version has a getter only; NodeEntImpl adds setOsVersion outside this interface.
   */
  public String getOsVersion();

  public String getHostname();


  public void setOsFamily(String osFamily);

  public void setOsName(String osName);

  public void setOsArch(String osArch);

  public void setHostname(String hostname);



  java.util.List getSelectedResourceTags();

  String getCtlBase();

  void setCtlBase(String ctlBase);

  String getCtlHome();

  void setCtlHome(String ctlHome);

  String getCtlUsername();

  void setCtlUsername(String ctlUsername);

  String getCtlPassword();

  void setCtlPassword(String ctlPassword);

}
