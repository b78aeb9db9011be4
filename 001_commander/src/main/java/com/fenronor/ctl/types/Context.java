package com.fenronor.ctl.types;

/**
 * The context of an object: its depot, entity type and entity name (a task's nested element).
 */
public class Context {
    private String depot;
    private String entityType;
    private String entityName;

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
