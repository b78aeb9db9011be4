/*
 * Builds the Ant project that one command of a depot object runs in. The constructor sets the base
 * folder to the object's module folder, copies the framework's properties and then the object's,
 * loads the Commander task definitions from the antlib resource and registers get-opts. Callers
 * use create, then parse, then getProject, because the build file can only use tasks that were
 * defined before it was read.
 */
package com.fenronor.ctl.common;

import com.fenronor.ctl.tasks.GetOptsTask;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.taskdefs.Typedef;

/**
 * The Ant project of a command's build file, with the framework's and then the object's
 * properties, the Commander tasks and get-opts.
 */
public class AntProject {
    public static final String ANTLIB = "com/fenronor/commander/tasks/antlib.xml";

    private final Project project;
    private final CmdHandler handler;

    private AntProject(DepotObject object, CmdHandler handler, Framework framework) {
        this.handler = handler;
        project = new Project();
        project.init();
        project.setBaseDir(object.getCmdModule().getBaseDir());
        // Ant's setProperty overwrites a plain property, so a key that is in both
        // framework.properties and object.properties ends up with the object's value.
        setProperties(framework.getProperties());
        setProperties(object.getProperties());
        // The Typedef runs right away, so the antlib tasks are defined before parse reads the
        // build file.
        Typedef def = new Typedef();
        def.setProject(project);
        def.setResource(ANTLIB);
        def.execute();
        project.addTaskDefinition("get-opts", GetOptsTask.class);
    }

    public static AntProject create(DepotObject object, CmdHandler handler, Framework framework) {
        return new AntProject(object, handler, framework);
    }

    /**
     * The casts need String keys and values, which holds for properties loaded from a file.
     */
    private void setProperties(Properties props) {
        for (Iterator iter = props.entrySet().iterator(); iter.hasNext();) {
            Map.Entry e = (Map.Entry) iter.next();
            project.setProperty((String) e.getKey(), (String) e.getValue());
        }
    }

    /**
     * Reads the build file into the project.
     */
    public void parse() {
        // This configures targets without running any of them.
        ProjectHelper.configureProject(project, handler.getBuildFile());
    }

    public Project getProject() {
        return project;
    }
}
