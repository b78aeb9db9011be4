/*
 * Drives the Swing console end to end, both on the example framework and on temporary frameworks
 * written through ModuleBrowserTest helpers. The command runs while the test goes on, so the tests
 * poll the panel for named components and button states, with bounded sleeps. openCommands runs
 * before each test and leaves panel on the commands of the example's only object; runHello
 * replaces both console and panel.
 */
package com.fenronor.commander.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenronor.ctl.common.Framework;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.apache.tools.ant.Project;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console on the README's example framework: its object listed, its command run through the
 * run, arguments and input dialogs, answered from the test thread while the command waits.
 */
public class ConsoleCommandTest {
    /**
     * Gives runHello a new folder for each test, which is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Console console;
    private CommandPanel panel;

    @Before
    public void openCommands() throws Exception {
        // The relative path resolves against the working directory, so the tests must run from the
        // module folder.
        console = new Console(new Framework(new File("../examples/framework")));
        final JTable objects = (JTable) console.find("objects");
        assertEquals(1, objects.getRowCount());
        assertEquals("hello", String.valueOf(objects.getValueAt(0, 0)));
        assertEquals("Greeter", String.valueOf(objects.getValueAt(0, 1)));
        assertEquals("demo", String.valueOf(objects.getValueAt(0, 2)));
        // The row is selected before openCommands, and runHello keeps the same order.
        objects.setRowSelectionInterval(0, 0);
        panel = console.openCommands();
        assertNotNull(panel);
    }

    @Test
    public void commandEchoesArgumentsAndAnswers() throws Exception {
        final Object dialog = startAndWaitForArguments();
        // Fills the required name and ticks loud, which the expected echo shows as Bob and
        // loud=true.
        panel.setString(panel.find("string-name"), "text", "Bob");
        ((AbstractButton) panel.find("boolean-loud")).doClick();
        button(dialog, "Run").doClick();

        // The input prompt shows only once the command reaches it, so it is waited for.
        panel.setString(waitFor("input"), "text", "see you");
        button(panel.find("modalInputDialog"), "Continue").doClick();
        // a choice list: the third of calm, glad, tired
        panel.setInteger(waitFor("combobox"), "selected", 2);
        button(panel.find("modalInputDialog"), "Continue").doClick();

        // Index 2 of the choice list yields mood=tired.
        final String echo = "Hello Bob (urn:commander:demo:Greeter:hello): loud=true message=see you mood=tired";
        // The run button is enabled again only after the command ends, so messages are checked
        // after that.
        waitUntilRunEnabled();
        assertTrue(messages().contains(echo));
        assertTrue(panel.getString(panel.find("output"), "text").indexOf(echo + System.getProperty("line.separator")) >= 0);
    }

    @Test
    public void missingRequiredArgumentFailsTheCommand() throws Exception {
        // Run is clicked with name left empty, so get-opts fails the build on the required -name.
        button(startAndWaitForArguments(), "Run").doClick();
        waitUntilRunEnabled();
        final List messages = messages();
        // The actual list is the failure message.
        assertTrue(messages.toString(), messages.contains("BUILD FAILED: required option -name has no value"));
        // The command stopped before its input prompt and its echo.
        assertNull(panel.find("input"));
        assertFalse(panel.getString(panel.find("output"), "text").indexOf("Hello") >= 0);
    }

    @Test
    public void levelFiltersMessagesARowOpensItsRecordAndClearEmptiesTheTable() throws Exception {
        final JComboBox level = (JComboBox) find((Container) panel.tableHandler.getPanel(), JComboBox.class, null);
        final JTable table = (JTable) find((Container) panel.tableHandler.getPanel(), JTable.class, null);
        // At WARN the info line is dropped; after switching to DEBUG the debug line passes, which
        // leaves three rows.
        level.setSelectedIndex(3); // WARN
        final Project project = new Project();
        // A bare Project feeds the logger directly, with no command running.
        project.addBuildListener(panel.tableHandler.getLogger());
        panel.tableHandler.getLogger().open();
        project.log("an info", Project.MSG_INFO);
        project.log("a warning", Project.MSG_WARN);
        project.log("an error", Project.MSG_ERR);
        level.setSelectedIndex(0); // DEBUG
        project.log("a debug line", Project.MSG_DEBUG);
        assertEquals("[a warning, an error, a debug line]", messages().toString());
        assertEquals(3, table.getRowCount());
        // Row 1 is the error, and selecting it opens its record.
        table.setRowSelectionInterval(1, 1);
        assertEquals("an error", panel.getString(panel.find("message"), "text"));
        ((AbstractButton) panel.find("close")).doClick();

        // Clear is found by its text in the table's popup menu.
        final AbstractButton clear = (AbstractButton) find((Container) table.getComponentPopupMenu(), AbstractButton.class, "Clear messages");
        clear.doClick();
        assertEquals(0, table.getRowCount());

        final LogRecord afternoon = new LogRecord(Level.INFO, "after noon");
        // GregorianCalendar counts months from zero; only the time matters, and a 24-hour format
        // shows 14 rather than 02.
        afternoon.setMillis(new GregorianCalendar(2026, 11, 18, 14, 5, 9).getTimeInMillis());
        panel.tableHandler.publish(afternoon);
        assertEquals("14:05:09", String.valueOf(table.getValueAt(0, 0)));
        clear.doClick();
        assertEquals(0, table.getRowCount());
        // Clear empties the handler's rows as well as the table.
        assertEquals(0, panel.tableHandler.rows.size());
    }

    @Test
    public void commandsOpenedAgainShowEachMessageOnce() {
        // Reopening the commands must not add a second handler to this logger, or each message
        // would be shown twice.
        final Logger log = Logger.getLogger("com.fenronor.commander.console.demo.Greeter.hello");
        final int handlers = log.getHandlers().length;
        console.openCommands();
        assertEquals(handlers, log.getHandlers().length);
        final Project project = new Project();
        project.addBuildListener(panel.tableHandler.getLogger());
        panel.tableHandler.getLogger().open();
        project.log("once", Project.MSG_WARN);
        assertEquals("[once]", messages().toString());
        // The output holds exactly one line.
        assertEquals("once" + System.getProperty("line.separator"), panel.getString(panel.find("output"), "text"));
    }

    @Test
    public void optWithoutTypeShowsTheErrorAndResetsTheButtons() throws Exception {
        // An opt with no type fails while preparing, with an empty type after the colon.
        runHello("<get-opts><opts><opt parameter=\"count\"/></opts></get-opts>");
        // The error dialog is reached through the parent of its close button.
        final Component errorDialog = ((Component) waitFor("closebutton")).getParent();
        assertEquals("Cannot prepare hello: Unknown Opt type: ", panel.getString(panel.find(errorDialog, "description"), "text"));
        assertTrue(panel.getBoolean(panel.find("runbutton-hello"), "enabled"));
        assertFalse(panel.getBoolean(panel.find("stopbutton-hello"), "enabled"));
    }

    @Test
    public void cancelWhilePreparingRunsNothingAndResetsTheButtons() throws Exception {
        runHello("<echo message=\"ran\"/>");
        // Waits up to 2000 × 5 ms for Preparing, so that cancel lands during preparation.
        for (int i = 0; i < 2000 && !"Preparing ...".equals(panel.getString(panel.find("status"), "text")); i++) {
            Thread.sleep(5);
        }
        ((AbstractButton) panel.find("cancelbutton")).doClick();
        // A fixed pause gives any late run time to log before the test checks that nothing ran.
        Thread.sleep(1000);
        assertEquals("[]", messages().toString());
        assertNull(panel.find("dialog"));
        assertTrue(panel.getBoolean(panel.find("runbutton-hello"), "enabled"));
        assertFalse(panel.getBoolean(panel.find("stopbutton-hello"), "enabled"));
    }

    /**
     * Opens the Commands of a temporary framework's object whose command hello's execute target
     * holds the given tasks, and clicks its run button and OK in the run dialog.
     */
    private void runHello(String tasks) throws Exception {
        final File base = tmp.newFolder("fw");
        ModuleBrowserTest.object(base, 0, "secret");
        // DepotObject looks up commands under modules/<its type>/commands of its depot.
        ModuleBrowserTest.write(new File(base, "depots/d1/modules/Svc/commands/hello.xml"),
            "<project><target name=\"execute\">" + tasks + "</target></project>");
        console = new Console(new Framework(base));
        ((JTable) console.find("objects")).setRowSelectionInterval(0, 0);
        panel = console.openCommands();
        ((AbstractButton) panel.find("runbutton-hello")).doClick();
        ((AbstractButton) panel.find("okbutton")).doClick();
    }

    /** Clicks the run button and OK in the run dialog, and waits for the arguments dialog. */
    private Object startAndWaitForArguments() throws Exception {
        ((AbstractButton) panel.find("runbutton-greet")).doClick();
        ((AbstractButton) panel.find("okbutton")).doClick();
        // While the arguments dialog shows, run is disabled and stop enabled.
        final Object dialog = waitFor("modalInputDialog");
        assertFalse(panel.getBoolean(panel.find("runbutton-greet"), "enabled"));
        assertTrue(panel.getBoolean(panel.find("stopbutton-greet"), "enabled"));
        return dialog;
    }

    private Object waitFor(String name) throws InterruptedException {
        // Polls at most 200 times at 50 ms, so about ten seconds.
        for (int i = 0; i < 200 && null == panel.find(name); i++) {
            Thread.sleep(50);
        }
        assertNotNull(name, panel.find(name));
        return panel.find(name);
    }

    private void waitUntilRunEnabled() throws InterruptedException {
        final Object run = panel.find("runbutton-greet");
        // Same ten-second limit as waitFor.
        for (int i = 0; i < 200 && !panel.getBoolean(run, "enabled"); i++) {
            Thread.sleep(50);
        }
        assertTrue(panel.getBoolean(run, "enabled"));
    }

    /** The Message column of the Messages table. */
    private List messages() {
        final List messages = new ArrayList();
        final JTable table = (JTable) find((Container) panel.tableHandler.getPanel(), JTable.class, null);
        for (int r = 0; r < table.getRowCount(); r++) {
            // Column 2 holds the message text.
            messages.add(String.valueOf(table.getValueAt(r, 2)));
        }
        return messages;
    }

    private static AbstractButton button(Object dialog, String text) {
        return (AbstractButton) find((Container) dialog, AbstractButton.class, text);
    }

    /** The first component of the type (with the text, if given) in a Swing tree. */
    private static Component find(Container c, Class type, String text) {
        final Component[] cs = c.getComponents();
        for (int i = 0; i < cs.length; i++) {
            // A text is compared through AbstractButton, so text may only be given for button
            // types.
            if (type.isInstance(cs[i]) && (null == text || text.equals(((AbstractButton) cs[i]).getText()))) {
                return cs[i];
            }
            // The search is depth first and returns the first match in component order.
            if (cs[i] instanceof Container) {
                final Component found = find((Container) cs[i], type, text);
                if (null != found) {
                    return found;
                }
            }
        }
        // Null means no match, and callers cast the result without checking it.
        return null;
    }
}
