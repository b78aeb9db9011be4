/*
 * Each test loads tasks-test.xml into a new Ant Project that has the server URL, user and password
 * set, and runs one target against a WorkbenchServer. That server reads and rewrites tasks.txt in
 * its data folder. The tests check the properties the targets set, the rewritten tasks.txt, the
 * stored constraints file, and the messages of the BuildExceptions that the failing targets throw.
 */
package com.fenronor.commander.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenronor.commander.utils.AuthorizationFailureException;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.elnotor.depo.map.vocabulary.Types;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import workbench.WorkbenchServer;

/**
 * The three Commander tasks run from a build file against the workbench stand-in.
 */
public class CommanderTasksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File data;
    private WorkbenchServer server;
    private int port;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder();
        // Columns are project, entityClass, entityName, maprefUri and status; the first line
        // starts with # and names them.
        Files.write(new File(data, "tasks.txt").toPath(), Arrays.asList("# project entityClass entityName maprefUri status",
            "demo Node web1 urn:demo:t1 Pending", "demo Node web1 urn:demo:t2 Ready", "demo Node web2 urn:demo:t3 Pending",
            "other Node web1 urn:other:t4 Pending"));
        server = new WorkbenchServer(data, "admin", "secret");
        port = server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A new Project on each call, so properties set by an earlier run are not seen by the next.
     */
    private Project run(String target, String password) throws Exception {
        Project project = new Project();
        project.init();
        // The server settings are set before the build file is configured, so the build file and
        // its tasks can read them.
        project.setProperty("framework.server.url", "http://127.0.0.1:" + port);
        project.setProperty("framework.server.username", "admin");
        project.setProperty("framework.server.password", password);
        // The build file is looked up on the classpath beside this class, in its package.
        ProjectHelper.configureProject(project, new File(getClass().getResource("tasks-test.xml").toURI()));
        project.executeTarget(target);
        return project;
    }

    /**
     * On failure the assertion shows the whole message, to make a wrong text easy to see.
     */
    private void assertFails(String target, String message) throws Exception {
        try {
            run(target, "secret");
            fail(target + " should fail");
        } catch (BuildException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void taskQuery() throws Exception {
        // Only t1 and t2 are project demo, class Node and name web1; t3 is web2 and t4 is project
        // other, and the status does not filter them out.
        assertEquals("urn:demo:t1,urn:demo:t2", run("query", "secret").getProperty("found"));
        assertFails("query-missing", "missing one of");
        assertFails("query-two", "only one object allowed");
    }

    @Test
    public void taskUpdate() throws Exception {
        assertEquals("0", run("update-ref", "secret").getProperty("held"));
        List lines = Files.readAllLines(new File(data, "tasks.txt").toPath());
        // The t1 row is rewritten with the new status and two more words after the mapref.
        assertTrue(lines.toString(), lines.contains("demo Node web1 urn:demo:t1 Succeeded done ok"));
        assertEquals("1", run("update-unknown", "secret").getProperty("held"));
        assertFails("update-wrongref", "not the expected type");
    }

    @Test
    public void setTypeConstraint() throws Exception {
        run("constraint", "secret");
        Properties stored = new Properties();
        FileInputStream in = new FileInputStream(new File(data, "constraints/demo.properties"));
        stored.load(in);
        in.close();
        // Stored keys are class, property URI and field joined by |, and list values add a numeric
        // index, as in Node|...hostname|allowedClasses.1.
        String p = "Node|" + Types.NS + "hostname|";
        assertEquals(Types.NS + "hostname", stored.getProperty(p + "propertyURI"));
        assertEquals("", stored.getProperty(p + "comment"));
        assertEquals("add", stored.getProperty(p + "operation"));
        assertEquals("true", stored.getProperty(p + "enforceConstrainedValues"));
        assertEquals("Vm", stored.getProperty(p + "allowedClasses.1"));
        assertEquals("Site", stored.getProperty(p + "allowedParents.0"));
        assertEquals("Dns", stored.getProperty(p + "singletonAllowedClasses.0"));
        assertEquals("a", stored.getProperty(p + "allowedValues.0"));
        // defaultValues has no entry at index 0 but has b at index 1.
        assertNull(stored.getProperty(p + "defaultValues.0"));
        assertEquals("b", stored.getProperty(p + "defaultValues.1"));
        assertFails("constraint-two", "Only one AllowedTypes");
    }

    @Test
    public void refusedPassword() throws Exception {
        try {
            run("query", "wrong");
            fail("a wrong password should fail");
        } catch (BuildException e) {
            // The refusal comes two causes down from the BuildException, so both getCause calls
            // are needed.
            assertTrue(String.valueOf(e.getCause().getCause()), e.getCause().getCause() instanceof AuthorizationFailureException);
        }
    }
}
