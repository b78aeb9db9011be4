package com.fenronor.commander.types.type;

import org.apache.tools.ant.types.EnumeratedAttribute;

/**
 * Whether only the allowed values may be set.
 */
public class EnforceConstrainedValues extends EnumeratedAttribute {
    public String[] getValues() {
        return new String[]{"true", "false"};
    }
}
