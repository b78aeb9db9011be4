package com.talrorel.itnav.colony.wrap;

/**
 * Value object for an OO class definition.
 */

public class ClassDefImpl extends ResourceEntImpl implements IClassDef {
  private String entitySuperClass;
  private String role;
  private boolean historyLocked;
  private boolean uniqueInstanceNames;
  private String allowedTypes;


  /**
   * Get the super class.
   * @return the super class.
   */
  public String getEntitySuperClass() {
    return entitySuperClass;
  }

  /**
   * Set the super class.
   * @param superClass the super class.
   */
  public void setEntitySuperClass(String superClass) {
    this.entitySuperClass = superClass;
  }


  /**
   * Get the organizational role this definition is applicable to.
   * @return the role.
   */
  public String getRole() {
    return role;
  }

  /**
   * Set the organizational role this definition is applicable to.
   * @param role the role.
   */
  public void setRole(String role) {
    this.role = role;
  }

  /**
   * Is the history locked on creation of an object?
   * @return true if it is locked.
   */
  public boolean isHistoryLocked() {
    return historyLocked;
  }

  /**
   * Lock the history on creation of an object.?
   * @param historyLocked true if it is to be locked.
   */
  public void setHistoryLocked(boolean historyLocked) {

    this.historyLocked = historyLocked;
  }


  /**
   * Check the uniqueness of instance names?
   * @return true if it is to be checked.
   */
  public boolean getUniqueInstanceNames() {
    return uniqueInstanceNames;
  }

  /**
   * Set whether to check the uniqueness of instance names.
   * @param uniqueInstanceNames true if it is to be checked.
   */
  public void setUniqueInstanceNames(boolean uniqueInstanceNames) {
    this.uniqueInstanceNames = uniqueInstanceNames;
  }

  /**
   * Set the allowed types for instances.
   * @param allowedTypes the allowed types.
   */
  public void setAllowedTypes(String allowedTypes) {
    this.allowedTypes = allowedTypes;
  }

  /**
   * Get the allowed types for instances.
   * @return the allowed types.
   */
  public String getAllowedTypes() {
    return allowedTypes;
  }
}
