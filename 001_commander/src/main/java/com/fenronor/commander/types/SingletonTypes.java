package com.fenronor.commander.types;

import java.util.ArrayList;
import java.util.List;

/**
 * The types of which a type property allows a single value: nested type elements.
 */
public class SingletonTypes {
    private List types = new ArrayList();

    public void addType(TypeReference type) {
        types.add(type);
    }

    public List getTypes() {
        return types;
    }
}
