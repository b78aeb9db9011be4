package com.fenronor.ctl.common;

import java.io.File;

/**
 * A command of a module: its Ant build file. Equal by build file.
 */
public class CmdHandler {
    private final File buildFile;

    public CmdHandler(File buildFile) {
        this.buildFile = buildFile;
    }

    public String getName() {
        String name = buildFile.getName();
        return name.substring(0, name.length() - ".xml".length());
    }

    public File getBuildFile() {
        return buildFile;
    }

    public boolean equals(Object o) {
        return o instanceof CmdHandler && ((CmdHandler) o).buildFile.equals(buildFile);
    }

    public int hashCode() {
        return buildFile.hashCode();
    }
}
