package com.fenronor.commander.types.type;

import org.apache.tools.ant.types.EnumeratedAttribute;

/**
 * What the server does with the sent constraints.
 */
public class Operation extends EnumeratedAttribute {
    public String[] getValues() {
        return new String[]{"add", "remove", "replace"};
    }
}
