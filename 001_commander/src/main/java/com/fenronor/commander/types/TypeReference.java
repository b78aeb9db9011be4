package com.fenronor.commander.types;

/**
 * A type named by a nested type element.
 */
public class TypeReference {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
