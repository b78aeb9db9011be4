/*
 * Describes a class definition as a resource: its entity superclass, its role, its allowed types
 * as one String, and flags for history locking and unique instance names.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface IClassDef extends Marshallable, IResourceEnt {

  String getEntitySuperClass();

  void setEntitySuperClass(String entitySuperClass);

  String getRole();

  void setRole(String role);

  boolean isHistoryLocked();

  void setHistoryLocked(boolean historyLocked);

  boolean getUniqueInstanceNames();

  void setUniqueInstanceNames(boolean uniqueInstanceNames);

  String getAllowedTypes();

  void setAllowedTypes(String allowedTypes);
}
