/*
 * A stand-in for the Thinlet toolkit, showing the widgets through Swing. Written from the calls
 * that the Commander console makes; the behaviour comes in the next commit.
 */
package thinlet;

import java.awt.Color;
import java.awt.Container;
import java.awt.Image;
import java.io.IOException;

public class Thinlet extends Container {

    public static Object create(String classname) { return null; }

    public void setString(Object widget, String key, String value) { }

    public String getString(Object widget, String key) { return null; }

    public void setBoolean(Object widget, String key, boolean value) { }

    public boolean getBoolean(Object widget, String key) { return false; }

    public void setInteger(Object widget, String key, int value) { }

    public int getInteger(Object widget, String key) { return 0; }

    public void setChoice(Object widget, String key, String value) { }

    public void setIcon(Object widget, String key, Image icon) { }

    public Image getIcon(String path) { return null; }

    public void setColor(Object widget, String key, Color color) { }

    public void setMethod(Object widget, String event, String method, Object root, Object handler) { }

    public void add(Object widget) { }

    public void add(Object parent, Object widget) { }

    public void remove(Object widget) { }

    public Object find(String name) { return null; }

    public Object find(Object widget, String name) { return null; }

    public Object parse(String path) throws IOException { return null; }

    public void putProperty(Object widget, Object key, Object value) { }

    public Object getProperty(Object widget, Object key) { return null; }

    public Object getSelectedItem(Object widget) { return null; }
}
