package com.fenronor.commander.types;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent types allowed by a type property's constraint: nested type elements.
 */
public class AllowedParents {
    private List types = new ArrayList();

    public void addType(TypeReference type) {
        types.add(type);
    }

    public List getTypes() {
        return types;
    }
}
