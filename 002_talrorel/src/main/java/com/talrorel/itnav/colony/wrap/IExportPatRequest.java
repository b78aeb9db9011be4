/*
 * Read-only view of an export-pattern request: target URI, proximity and direction, pattern
 * metadata, include flags, project and public object URIs. ExportPatRequestImpl adds the setters.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface IExportPatRequest extends Marshallable {

  boolean isAutomaticPublicObjects();

  String getTargetUri();

  int getProximity();

  String getDirection();

  String getPatternName();

  boolean isIncludeModules();

  boolean isIncludeTransforms();

  boolean isIncludeTasks();

  String getProject();

  String getPatternDesc();

  String getPatternBizGroup();

  String getPatternTechGroup();

  String getPatternMaintainer();

  String getPatternMaintainerAddress();

  String[] getPublicObjectUris();

}
