package com.fenronor.commander.console;

import com.fenronor.ctl.authentication.Authenticator;
import com.fenronor.ctl.authentication.IUserInfo;
import com.fenronor.ctl.authentication.PromptCancelledException;
import com.fenronor.ctl.common.Depot;
import com.fenronor.ctl.common.DepotObject;
import com.fenronor.ctl.common.Framework;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

import thinlet.Thinlet;

/**
 * The console's main window: the objects of the framework's depots, and from the chosen one its
 * commands, its module files and its graph.
 */
public class Console extends Thinlet {

    private final Framework framework;
    private final Authenticator authenticator;
    private final ProjectExecutionFactory factory;
    private final Map panels = new HashMap();

    public Console(Framework framework) throws IOException {
        this.framework = framework;
        this.factory = new ProjectExecutionFactory(framework);
        this.authenticator = new Authenticator(framework.getProperty("framework.server.username"),
            framework.getProperty("framework.server.password"));
        add(parse("console.xml"));

        final Object table = find("objects");
        for (Iterator depots = framework.getDepots().iterator(); depots.hasNext();) {
            final Depot depot = (Depot) depots.next();
            for (Iterator objects = depot.getObjects().iterator(); objects.hasNext();) {
                final DepotObject object = (DepotObject) objects.next();
                final Object row = create("row");
                putProperty(row, "object", object);
                add(row, cell(object.getName()));
                add(row, cell(object.getType().getName()));
                add(row, cell(depot.getName()));
                add(table, row);
            }
        }
    }

    private Object cell(String text) {
        final Object cell = create("cell");
        setString(cell, "text", text);
        return cell;
    }

    /**
     * @return the object of the chosen row, or null
     */
    public DepotObject getSelectedObject() {
        final Object row = getSelectedItem(find("objects"));
        return null == row ? null : (DepotObject) getProperty(row, "object");
    }

    /**
     * Opens the commands of the chosen object in their own window, or brings that window to the
     * front.
     */
    public CommandPanel openCommands() {
        final DepotObject object = getSelectedObject();
        if (null == object) {
            return null;
        }
        // One panel an object, so that its handlers join the object's logger once.
        CommandPanel panel = (CommandPanel) panels.get(object);
        if (null == panel) {
            panel = new CommandPanel(this, object, factory);
            panels.put(object, panel);
        }
        if (panel.isShowing()) {
            SwingUtilities.getWindowAncestor(panel).toFront();
        } else {
            showFrame(panel, "Commands of " + object.getName(), 720, 560);
        }
        return panel;
    }

    public void openModule() {
        final DepotObject object = getSelectedObject();
        if (null != object) {
            browseModule(object);
        }
    }

    /**
     * Opens the module folder of the object in a ModuleBrowser window.
     */
    public ModuleBrowser browseModule(DepotObject object) {
        try {
            final ModuleBrowser browser = new ModuleBrowser(object.getCmdModule().getBaseDir(), object, this);
            showFrame(browser, "Module " + object.getCmdModule().getName(), 720, 560);
            return browser;
        } catch (IOException e) {
            ErrorDialog.newDialog(this, "Cannot open the module files", e);
            return null;
        }
    }

    public void showGraph() {
        final DepotObject object = getSelectedObject();
        if (null != object) {
            new Grapher(this, object).start();
        }
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }

    /**
     * Asks for the server's user and password when no password is held.
     *
     * @throws PromptCancelledException when the user cancels the login dialog
     */
    public IUserInfo getUserInfo() throws PromptCancelledException {
        if (null == authenticator.getPassword()) {
            if (null == new LoginDialog().getInput()) {
                throw new PromptCancelledException("Login cancelled");
            }
        }
        return authenticator;
    }

    public String lookupServerUrl() {
        return framework.getProperty("framework.server.url");
    }

    /**
     * Shows a Thinlet in its own window; nothing is shown without a display.
     */
    static Frame showFrame(Thinlet content, String title, int width, int height) {
        if (GraphicsEnvironment.isHeadless()) {
            return null;
        }
        final Frame frame = new Frame(title);
        frame.add(content);
        frame.setSize(width, height);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                frame.dispose();
            }
        });
        frame.setVisible(true);
        return frame;
    }

    /**
     * Starts the console on the framework base folder given as the only argument.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: Console <framework base folder>");
            System.exit(1);
        }
        final File base = new File(args[0]);
        final Frame frame = showFrame(new Console(new Framework(base)), "Commander - " + base.getAbsolutePath(), 960, 600);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
    }

    /**
     * The login dialog of getUserInfo(); its input is set when the user logs in.
     */
    public class LoginDialog extends InputDialog {
        private final Object dialog;

        public LoginDialog() {
            try {
                dialog = parse("login-dialog.xml");
            } catch (IOException e) {
                throw new IllegalStateException("login-dialog.xml: " + e.getMessage());
            }
            setString(find(dialog, "username"), "text", null == authenticator.getUsername() ? "" : authenticator.getUsername());
            setMethod(find(dialog, "loginOk"), "action", "ok()", dialog, this);
            setMethod(find(dialog, "loginCancel"), "action", "cancel()", dialog, this);
            add(dialog);
            startModal(Console.this, dialog);
        }

        public void ok() {
            authenticator.setUserInfo(getString(find(dialog, "username"), "text"), getString(find(dialog, "password"), "text"));
            setInput("ok");
            remove(dialog);
            stopModal();
        }

        public void cancel() {
            remove(dialog);
            stopModal();
        }
    }
}
