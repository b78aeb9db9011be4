/*
 * Describes a module folder and reads it each time it is asked. Every call to getMaprefUri reads
 * module.properties again, and every call to getCmdHandlers lists commands/ again, so a change on
 * disk shows at the next call.
 */
package com.fenronor.ctl.common;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A module folder: module.properties (module.mapref-uri) and one build file a command in commands/.
 */
public class CmdModule {
    private final File baseDir;

    public CmdModule(File baseDir) {
        this.baseDir = baseDir;
    }

    public String getName() {
        return baseDir.getName();
    }

    public File getBaseDir() {
        return baseDir;
    }

    public String getMaprefUri() {
        // A missing module.properties gives empty properties, so the result is then null.
        return Framework.loadProperties(new File(baseDir, "module.properties")).getProperty("module.mapref-uri");
    }

    /**
     * @return the CmdHandlers of commands/*.xml, by name
     */
    public List getCmdHandlers() {
        List handlers = new ArrayList();
        // listFiles returns null when commands/ is missing or is not a folder, and the list is
        // then empty.
        File[] files = new File(baseDir, "commands").listFiles(new FileFilter() {
            public boolean accept(File f) {
                return f.isFile() && f.getName().endsWith(".xml");
            }
        });
        if (null != files) {
            // Files sort by path, so greet.xml comes before hello.xml.
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                handlers.add(new CmdHandler(files[i]));
            }
        }
        return handlers;
    }
}
