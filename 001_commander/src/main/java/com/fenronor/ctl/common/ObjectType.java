package com.fenronor.ctl.common;

/**
 * An object's type; it names the module that holds the object's commands.
 */
public class ObjectType {
    private final String name;
    private final Depot depot;

    public ObjectType(String name, Depot depot) {
        this.name = name;
        this.depot = depot;
    }

    public String getName() {
        return name;
    }

    public Depot getDepot() {
        return depot;
    }
}
