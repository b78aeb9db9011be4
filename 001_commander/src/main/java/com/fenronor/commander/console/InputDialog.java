package com.fenronor.commander.console;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;

import thinlet.Thinlet;

/**
 * Base of the modal dialogs: startModal() waits until stopModal() is called, on the event thread
 * (events go on being dispatched) as well as off it. The answer is kept by setInput().
 */
public class InputDialog {

    private final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
    private String input;

    /**
     * Waits until stopModal(); the dialog must already be added to the thinlet.
     */
    public void startModal(Thinlet thinlet, Object dialog) {
        loop.enter();
    }

    public void stopModal() {
        loop.exit();
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}
