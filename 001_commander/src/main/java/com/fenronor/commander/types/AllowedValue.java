package com.fenronor.commander.types;

/**
 * A value allowed for a type property; a default one is also a default value.
 */
public class AllowedValue {
    private String value;
    private boolean isDefault;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
