/*
 * Carries the settings of one pattern-export request as mutable fields. Each IExportPatRequest
 * getter reads one field, and a matching setter writes it with no checks or conversions in
 * between. Until set, the strings and the array are null, the int is 0 and the booleans are false.
 * toString renders every field in declaration order.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.Arrays;

public class ExportPatRequestImpl implements IExportPatRequest {

  /**
   * Read through isAutomaticPublicObjects; its setter sits at the end of the class rather than
   * beside the getter.
   */
  private boolean automaticPublicObjects;
  private String targetUri;
  /**
   * Stored as given with no range check, so a negative value passes through unchanged.
   */
  private int proximity;
  private String direction;
  private String patternName;
  private boolean includeModules;
  private boolean includeTransforms;
  private boolean includeTasks;
  private String project;
  private String patternDesc;
  private String patternBizGroup;
  private String patternTechGroup;
  private String patternMaintainer;
  private String patternMaintainerAddress;
  /**
   * Held by reference: setPublicObjectUris keeps the caller's array and getPublicObjectUris hands
   * back that same array, so an element change made by either side is seen by the other.
   */
  private String[] publicObjectUris;

  public boolean isAutomaticPublicObjects() {
    return automaticPublicObjects;
  }

  public String getTargetUri() {
    return targetUri;
  }

  public void setTargetUri(String targetUri) {
    this.targetUri = targetUri;
  }

  public int getProximity() {
    return proximity;
  }

  public void setProximity(int proximity) {
    this.proximity = proximity;
  }

  public String getDirection() {
    return direction;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  public String getPatternName() {
    return patternName;
  }

  public void setPatternName(String patternName) {
    this.patternName = patternName;
  }

  public boolean isIncludeModules() {
    return includeModules;
  }

  public void setIncludeModules(boolean includeModules) {
    this.includeModules = includeModules;
  }

  public boolean isIncludeTransforms() {
    return includeTransforms;
  }

  public void setIncludeTransforms(boolean includeTransforms) {
    this.includeTransforms = includeTransforms;
  }

  public boolean isIncludeTasks() {
    return includeTasks;
  }

  public void setIncludeTasks(boolean includeTasks) {
    this.includeTasks = includeTasks;
  }

  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public String getPatternDesc() {
    return patternDesc;
  }

  public void setPatternDesc(String patternDesc) {
    this.patternDesc = patternDesc;
  }

  public String getPatternBizGroup() {
    return patternBizGroup;
  }

  public void setPatternBizGroup(String patternBizGroup) {
    this.patternBizGroup = patternBizGroup;
  }

  public String getPatternTechGroup() {
    return patternTechGroup;
  }

  public void setPatternTechGroup(String patternTechGroup) {
    this.patternTechGroup = patternTechGroup;
  }

  public String getPatternMaintainer() {
    return patternMaintainer;
  }

  public void setPatternMaintainer(String patternMaintainer) {
    this.patternMaintainer = patternMaintainer;
  }

  public String getPatternMaintainerAddress() {
    return patternMaintainerAddress;
  }

  public void setPatternMaintainerAddress(String patternMaintainerAddress) {
    this.patternMaintainerAddress = patternMaintainerAddress;
  }

  public String[] getPublicObjectUris() {
    return publicObjectUris;
  }

  public void setPublicObjectUris(String[] publicObjectUris) {
    this.publicObjectUris = publicObjectUris;
  }

  /**
   * Writes the field read by isAutomaticPublicObjects; the interface declares only the getter.
   */
  public void setAutomaticPublicObjects(boolean automaticPublicObjects) {
    this.automaticPublicObjects = automaticPublicObjects;
  }

  /**
   * String fields are wrapped in single quotes, so a null one prints as 'null', while the booleans
   * and the int print bare. The array goes through Arrays.asList to show its elements: with
   * publicObjectUris = {"a", "b"} the tail reads publicObjectUris=[a, b]}, and a null array prints
   * publicObjectUris=null.
   */
  public String toString() {
    return "ExportPatRequestImpl{" +
           "automaticPublicObjects=" + automaticPublicObjects +
           ", targetUri='" + targetUri + '\'' +
           ", proximity=" + proximity +
           ", direction='" + direction + '\'' +
           ", patternName='" + patternName + '\'' +
           ", includeModules=" + includeModules +
           ", includeTransforms=" + includeTransforms +
           ", includeTasks=" + includeTasks +
           ", project='" + project + '\'' +
           ", patternDesc='" + patternDesc + '\'' +
           ", patternBizGroup='" + patternBizGroup + '\'' +
           ", patternTechGroup='" + patternTechGroup + '\'' +
           ", patternMaintainer='" + patternMaintainer + '\'' +
           ", patternMaintainerAddress='" + patternMaintainerAddress + '\'' +
           ", publicObjectUris=" + (publicObjectUris == null ? null : Arrays.asList(publicObjectUris)) +
           '}';
  }
}
