/*
 * Adds a setting type, a String value, and a flag marking that value as encrypted to the resource
 * contract.
 */
package com.talrorel.itnav.colony.wrap;

public interface ISettingEnt extends IResourceEnt {

  java.lang.String getSettingType();

  java.lang.String getSettingValue();

  void setSettingType(java.lang.String settingType);

  void setSettingValue(java.lang.String settingValue);

  boolean isSettingValueEncrypted();

  void setSettingValueEncrypted(boolean settingValueEncrypted);
}
