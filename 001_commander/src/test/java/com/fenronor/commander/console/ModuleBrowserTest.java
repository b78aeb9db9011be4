/*
 * Each test starts a WorkbenchServer on a fresh data folder, writes a small framework that points
 * at it, and drives a ModuleBrowser from the Console through named widgets, as a user would. The
 * shared helpers object, write, click and waitFor are static, so GrapherTest reuses them. Results
 * are checked both in the widgets and in the files the server stored under data.
 */
package com.fenronor.commander.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenronor.ctl.common.CmdHandler;
import com.fenronor.ctl.common.Depot;
import com.fenronor.ctl.common.DepotObject;
import com.fenronor.ctl.common.Framework;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import thinlet.Thinlet;
import workbench.WorkbenchServer;

/**
 * Module files: edit, save and publish through a ModuleBrowser opened by the console.
 */
public class ModuleBrowserTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    WorkbenchServer server;
    File data;
    int port;

    @Before
    public void startServer() throws IOException {
        // The server keeps uploaded resources under this folder, so tests read their results from
        // it.
        data = tmp.newFolder("data");
        server = new WorkbenchServer(data, "admin", "secret");
        // start returns the port the server listens on, which object writes into the framework
        // URL.
        port = server.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A framework with depot d1, module Svc (one command, hello) and object web1 of type Svc,
     * pointed at the server.
     */
    static DepotObject object(File base, int port, String password) throws IOException {
        // The password given here goes into framework.properties, so callers can make the first
        // login succeed or fail.
        write(new File(base, "etc/framework.properties"), "framework.server.url=http://127.0.0.1:" + port
            + "\nframework.server.username=admin\nframework.server.password=" + password + "\n");
        write(new File(base, "depots/d1/modules/Svc/module.properties"), "module.mapref-uri=urn:svc\n");
        write(new File(base, "depots/d1/modules/Svc/commands/hello.xml"), "<project/>");
        write(new File(base, "depots/d1/objects/Svc/web1/object.properties"), "entity.mapref-uri=urn:x#web1\n");
        // The returned object is web1, the only object of the only depot d1, with module Svc as
        // its command module.
        return (DepotObject) ((Depot) new Framework(base).getDepots().get(0)).getObjects().get(0);
    }

    static void write(File f, String text) throws IOException {
        // Creates missing parent folders, then writes UTF-8 text over any existing file.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
    }

    /**
     * doClick runs the button's listeners on the calling thread and returns when they are done, so
     * a click that waits for a login blocks its caller.
     */
    static void click(Object button) {
        ((AbstractButton) button).doClick();
    }

    /**
     * Waits up to 5 seconds for a widget named name to show on the thinlet.
     */
    static Object waitFor(Thinlet thinlet, String name) throws InterruptedException {
        Object widget = null;
        // Polls 100 times at 50 ms each, which gives the 5 seconds, and sleeps before each look,
        // including the first.
        for (int i = 0; i < 100 && null == widget; i++) {
            Thread.sleep(50);
            widget = thinlet.find(name);
        }
        assertNotNull(name + " not shown", widget);
        return widget;
    }

    @Test
    public void publishesSavedFile() throws IOException {
        File base = tmp.newFolder("fw");
        DepotObject object = object(base, port, "secret");
        ModuleBrowser mb = new Console(new Framework(base)).browseModule(object);
        final JTree tree = (JTree) mb.find("tree");
        // Tree nodes are named by the absolute path of their file, so the module folder and its
        // files are found by path.
        final Object module = mb.find(tree, object.getCmdModule().getBaseDir().getAbsolutePath());
        final File properties = new File(object.getCmdModule().getBaseDir(), "module.properties");
        // The tree's root is the JTree itself, so the path starts with it; selecting the file node
        // loads module.properties into the editor.
        tree.setSelectionPath(new TreePath(new Object[] { tree, module, mb.find(tree, properties.getAbsolutePath()) }));
        assertEquals("module.mapref-uri=urn:svc\n", mb.getString(mb.find("editor"), "text"));
        CmdHandler hello = (CmdHandler) object.getCmdHandlers().get(0);
        mb.openHandler(hello);
        assertEquals("<project/>", mb.getString(mb.find("editor"), "text"));
        // Right after a file is opened, before any save, publish is disabled.
        assertFalse(mb.getBoolean(mb.find("publishButton"), "enabled"));

        mb.setString(mb.find("editor"), "text", "<project name=\"changed\"/>");
        click(mb.find("saveButton"));
        assertEquals("<project name=\"changed\"/>", new String(Files.readAllBytes(hello.getBuildFile().toPath()), "UTF-8"));
        click(mb.find("publishButton"));
        mb.setBoolean(mb.find("restageCheckbox"), "selected", true);
        click(mb.find("uploadButton"));

        // The server stores the resource under depot d1 and the module's mapref-uri urn:svc,
        // written urn_svc, then its path inside the module.
        File stored = new File(data, "resources/d1/urn_svc/commands/hello.xml");
        assertEquals("<project name=\"changed\"/>", new String(Files.readAllBytes(stored.toPath()), "UTF-8"));
        assertEquals("Uploaded /commands/hello.xml", mb.getString(mb.find("description"), "text"));
    }

    @Test
    public void refusesFileOutsideModule() throws IOException {
        File base = tmp.newFolder("fw");
        DepotObject object = object(base, port, "secret");
        // The file lies in a sibling folder whose name starts with the module folder's name Svc,
        // not inside the module.
        File beside = new File(base, "depots/d1/modules/Svc-old/notes.txt");
        write(beside, "old");
        ModuleBrowser mb = new Console(new Framework(base)).browseModule(object);
        mb.open(beside);
        click(mb.find("saveButton"));
        click(mb.find("publishButton"));
        click(mb.find("uploadButton"));

        assertTrue(mb.getString(mb.find("description"), "text").startsWith("Loaded file is not a resource for the module"));
        // The resources folder exists only once the server stored something, so its absence shows
        // that nothing was uploaded.
        assertFalse(new File(data, "resources").exists());
    }

    @Test
    public void cancelledLoginEndsUpload() throws Exception {
        File base = tmp.newFolder("fw");
        DepotObject object = object(base, port, "secret");
        Console console = new Console(new Framework(base));
        // With the password cleared, the upload has to ask for a login through the dialog.
        console.getAuthenticator().clearPasswordInfo();
        final ModuleBrowser mb = console.browseModule(object);
        mb.openHandler((CmdHandler) object.getCmdHandlers().get(0));
        click(mb.find("saveButton"));
        click(mb.find("publishButton"));
        // The upload click blocks until the login dialog is answered, so it runs on its own thread
        // while this thread presses Cancel.
        Thread upload = new Thread() {
            public void run() {
                click(mb.find("uploadButton"));
            }
        };
        upload.start();
        click(console.find(waitFor(console, "loginDialog"), "loginCancel"));
        upload.join(10000);

        assertEquals("Upload Resource failed: User cancelled login", mb.getString(mb.find("description"), "text"));
        assertFalse(new File(data, "resources").exists());
    }
}
