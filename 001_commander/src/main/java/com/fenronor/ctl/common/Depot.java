/*
 * Lists a depot's objects by walking objects/<type>/<name>/ anew on each call, with no caching,
 * and pairs each object folder with the type of the folder above it.
 */
package com.fenronor.ctl.common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A depot folder: modules/&lt;type&gt;/ holds a type's commands, objects/&lt;type&gt;/&lt;name&gt;/ its objects.
 */
public class Depot {
    private final File baseDir;

    public Depot(File baseDir) {
        this.baseDir = baseDir;
    }

    public String getName() {
        return baseDir.getName();
    }

    public File getBaseDir() {
        return baseDir;
    }

    /**
     * @return the DepotObjects, by type then name
     */
    public List getObjects() {
        List objects = new ArrayList();
        // A missing objects folder yields no types, so the list is empty.
        File[] types = Framework.listDirs(new File(baseDir, "objects"));
        for (int i = 0; i < types.length; i++) {
            // One ObjectType is made for each type folder and shared by all of its objects; it
            // carries this depot so that their modules can be found.
            ObjectType type = new ObjectType(types[i].getName(), this);
            File[] dirs = Framework.listDirs(types[i]);
            for (int j = 0; j < dirs.length; j++) {
                objects.add(new DepotObject(dirs[j], type));
            }
        }
        return objects;
    }
}
