/*
 * Runs a Grapher thread against a WorkbenchServer while the framework holds a wrong password, so
 * the console opens its login dialog. The test types the right password into that dialog and waits
 * for the thread to end. It then checks the picture on graphDisplay and the password the
 * authenticator kept.
 */
package com.fenronor.commander.console;

import static org.junit.Assert.assertEquals;

import com.fenronor.ctl.common.DepotObject;
import com.fenronor.ctl.common.Framework;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import workbench.WorkbenchServer;

/**
 * Graph and log in: a refused password is cleared and asked again, and the graph
 * picture is set on graphDisplay.
 */
public class GrapherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void asksAgainAfterWrongPasswordAndShowsGraph() throws Exception {
        WorkbenchServer server = new WorkbenchServer(tmp.newFolder("data"), "admin", "secret");
        int port = server.start(0);
        try {
            File base = tmp.newFolder("fw");
            // The framework file gets password wrong, while the server accepts admin with secret,
            // so the first login is refused.
            DepotObject object = ModuleBrowserTest.object(base, port, "wrong");
            Console console = new Console(new Framework(base));
            Grapher grapher = new Grapher(console, object);
            grapher.start();

            Object dialog = ModuleBrowserTest.waitFor(console, "loginDialog");
            assertEquals("admin", console.getString(console.find(dialog, "username"), "text"));
            console.setString(console.find(dialog, "password"), "text", "secret");
            ModuleBrowserTest.click(console.find(dialog, "loginOk"));
            // Waits at most 10 seconds; if the thread still runs, the checks below see whatever
            // state the console is in.
            grapher.join(10000);

            Icon icon = ((JLabel) console.find("graphDisplay")).getIcon();
            assertEquals(400, icon.getIconWidth());
            assertEquals("secret", console.getAuthenticator().getPassword());
        } finally {
            server.stop();
        }
    }
}
