/*
 * Ties an object folder to the module of its type. Properties are read once, in the constructor,
 * while the module path is built again on each call.
 */
package com.fenronor.ctl.common;

import java.io.File;
import java.util.List;
import java.util.Properties;

/**
 * An object of a depot: the folder objects/&lt;type&gt;/&lt;name&gt;/ with its object.properties.
 */
public class DepotObject {
    private final File baseDir;
    private final ObjectType type;
    private final Properties properties;

    public DepotObject(File baseDir, ObjectType type) {
        this.baseDir = baseDir;
        this.type = type;
        // A missing file gives empty properties; later edits to the file are not seen.
        this.properties = Framework.loadProperties(new File(baseDir, "object.properties"));
    }

    public String getName() {
        return baseDir.getName();
    }

    public Properties getProperties() {
        return properties;
    }

    public ObjectType getType() {
        return type;
    }

    public CmdModule getCmdModule() {
        // For example, type Greeter in depot folder demo gives demo/modules/Greeter.
        return new CmdModule(new File(type.getDepot().getBaseDir(), "modules/" + type.getName()));
    }

    public List getCmdHandlers() {
        return getCmdModule().getCmdHandlers();
    }
}
