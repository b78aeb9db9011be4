package com.fenronor.commander.types;

import java.util.ArrayList;
import java.util.List;

/**
 * The types allowed as values of a type property: nested type elements.
 */
public class AllowedTypes {
    private List types = new ArrayList();

    public void addType(TypeReference type) {
        types.add(type);
    }

    public List getTypes() {
        return types;
    }
}
