package com.fenronor.ctl.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The framework a console runs commands in: a base folder holding etc/framework.properties and
 * the depots under depots/.
 */
public class Framework {
    private final File baseDir;
    private final Properties properties;

    public Framework(File baseDir) {
        this.baseDir = baseDir;
        this.properties = loadProperties(new File(baseDir, "etc/framework.properties"));
    }

    public Properties getProperties() {
        return properties;
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * @return the Depots under depots/, by name
     */
    public List getDepots() {
        List depots = new ArrayList();
        File[] dirs = listDirs(new File(baseDir, "depots"));
        for (int i = 0; i < dirs.length; i++) {
            depots.add(new Depot(dirs[i]));
        }
        return depots;
    }

    /**
     * A missing file gives empty properties.
     */
    static Properties loadProperties(File file) {
        Properties props = new Properties();
        if (file.isFile()) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file + ": " + e.getMessage());
            }
        }
        return props;
    }

    /**
     * The sub folders of dir, by name; none when dir is missing.
     */
    static File[] listDirs(File dir) {
        File[] dirs = dir.listFiles(new java.io.FileFilter() {
            public boolean accept(File f) {
                return f.isDirectory();
            }
        });
        if (null == dirs) {
            return new File[0];
        }
        Arrays.sort(dirs);
        return dirs;
    }
}
