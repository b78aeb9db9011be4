/*
 * A stand-in for the Thinlet toolkit, showing the widgets through Swing.
 *
 * Written from the calls that the Commander console makes, not from the toolkit itself. Widgets
 * with a natural Swing component are that component (button, checkbox, textfield, textarea,
 * label, panel, combobox, table, tree, list, tabbedpane, tab, progressbar, separator, popupmenu,
 * menuitem; a dialog is a JInternalFrame shown inside the Thinlet's own area). The parts choice,
 * header, column, row, cell, node and item are plain model objects, read and written through the
 * Thinlet methods. Panels, tabs, dialogs and the main area lay out their children in a grid of
 * "columns" columns. Everything but showing a Frame works headless.
 */
package thinlet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultButtonModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Thinlet extends Container {

    /** Set while a thread changes widgets through this API: the changes fire no events. */
    private static final ThreadLocal quiet = new ThreadLocal();

    private static final String INTS = " columns gap top left bottom right weightx weighty colspan width height value maximum minimum end ";
    private static final String BOOLS = " enabled visible editable modal resizable scrollable expanded wrap ";
    private static final String EVENTS = " action perform ";

    private final JPanel main = new Panel();
    private final JPanel blocker = new JPanel();
    private final JLayeredPane layers = new JLayeredPane() {
        public void doLayout() {
            layoutLayers();
        }

        public Dimension getPreferredSize() {
            return main.getPreferredSize();
        }
    };

    public Thinlet() {
        setLayout(new BorderLayout());
        main.putClientProperty("thinlet.main", Boolean.TRUE);
        attrs(main).put("columns", new Integer(1));
        // Lies above the main content while a modal dialog shows, and takes its mouse events.
        blocker.setOpaque(false);
        blocker.setVisible(false);
        blocker.addMouseListener(new MouseAdapter() {});
        layers.add(main, JLayeredPane.DEFAULT_LAYER);
        layers.add(blocker, JLayeredPane.PALETTE_LAYER);
        super.add(layers, BorderLayout.CENTER);
    }

    /** A model part: choice, header, column, row, cell, node or item. */
    static class Item {
        final Map attrs = new Hashtable();
        final List parts = new Vector();
        Object parent;

        public String toString() {
            Object text = attrs.get("text");
            return text == null ? "" : (String) text;
        }
    }

    /** A panel, a tab, a dialog's content and the main area: a grid of "columns" columns. */
    static class Panel extends JPanel {
        Panel() {
            super(new Grid());
        }
    }

    /** A checkbox; with a "group" it is exclusive within its dialog or the main area. */
    static class Check extends JCheckBox {
        Check() {
            setModel(new DefaultButtonModel() {
                public void setPressed(boolean b) {
                    if (!b && isPressed() && isArmed() && isEnabled() && !(isSelected() && group() != null)) {
                        setSelected(!isSelected());
                    }
                    super.setPressed(b);
                }

                public void setSelected(boolean b) {
                    super.setSelected(b);
                    if (b && group() != null) {
                        Component top = Check.this;
                        while (top.getParent() != null && !(top.getParent() instanceof JLayeredPane)) {
                            top = top.getParent();
                        }
                        unselect(top);
                    }
                }
            });
        }

        Object group() {
            return attrs(this).get("group");
        }

        void unselect(Component c) {
            if (c instanceof Check && c != this && group().equals(((Check) c).group())) {
                ((Check) c).getModel().setSelected(false);
            }
            if (c instanceof Container) {
                Component[] cs = ((Container) c).getComponents();
                for (int i = 0; i < cs.length; i++) {
                    unselect(cs[i]);
                }
            }
        }
    }

    /** The Swing model of a table, list, combobox or tree, read from the widget's parts. */
    static class Parts extends AbstractTableModel implements ComboBoxModel, TreeModel {
        final JComponent owner;
        final List listeners = new Vector();
        Object selected;

        Parts(JComponent owner) {
            this.owner = owner;
        }

        Item header() {
            return (Item) attrs(owner).get("header");
        }

        public int getRowCount() {
            return parts(owner).size();
        }

        public int getColumnCount() {
            Object first = part(parts(owner), 0);
            return header() != null ? header().parts.size() : first == null ? 0 : ((Item) first).parts.size();
        }

        public String getColumnName(int index) {
            Object column = header() == null ? null : part(header().parts, index);
            return column == null ? "" : column.toString();
        }

        public Object getValueAt(int row, int column) {
            Object r = part(parts(owner), row);
            return r == null ? null : part(((Item) r).parts, column);
        }

        public int getSize() {
            return parts(owner).size();
        }

        public Object getElementAt(int index) {
            return part(parts(owner), index);
        }

        public void addListDataListener(ListDataListener l) {
            listeners.add(l);
        }

        public void removeListDataListener(ListDataListener l) {
            listeners.remove(l);
        }

        public void setSelectedItem(Object item) {
            selected = item;
            changed();
        }

        public Object getSelectedItem() {
            return selected;
        }

        public Object getRoot() {
            return owner;
        }

        public Object getChild(Object parent, int index) {
            return part(parts(parent), index);
        }

        public int getChildCount(Object parent) {
            return parts(parent).size();
        }

        public boolean isLeaf(Object node) {
            return node != owner && parts(node).isEmpty();
        }

        public void valueForPathChanged(TreePath path, Object value) {
        }

        public int getIndexOfChild(Object parent, Object child) {
            return parts(parent).indexOf(child);
        }

        public void addTreeModelListener(TreeModelListener l) {
            listeners.add(l);
        }

        public void removeTreeModelListener(TreeModelListener l) {
            listeners.remove(l);
        }

        /** Tells the list, combobox or tree that its parts changed. */
        void changed() {
            Object[] ls = listeners.toArray();
            for (int i = 0; i < ls.length; i++) {
                if (ls[i] instanceof ListDataListener) {
                    ((ListDataListener) ls[i]).contentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, getSize()));
                } else {
                    ((TreeModelListener) ls[i]).treeStructureChanged(new TreeModelEvent(this, new Object[] { owner }));
                }
            }
        }
    }

    /** Lays out children in rows of "columns" cells (columns 0: one row) with a GridBagLayout. */
    static class Grid extends GridBagLayout {
        public void layoutContainer(Container parent) {
            update(parent);
            super.layoutContainer(parent);
        }

        public Dimension preferredLayoutSize(Container parent) {
            update(parent);
            return super.preferredLayoutSize(parent);
        }

        public Dimension minimumLayoutSize(Container parent) {
            update(parent);
            return super.minimumLayoutSize(parent);
        }

        void update(Container parent) {
            Map pa = attrs(widget(parent));
            int columns = num(pa, "columns", 0);
            int gap = num(pa, "gap", 0);
            boolean fills = parent instanceof JComponent && ((JComponent) parent).getClientProperty("thinlet.main") != null;
            Component[] cs = parent.getComponents();
            int x = 0, y = 0;
            for (int i = 0; i < cs.length; i++) {
                if (!cs[i].isVisible()) {
                    continue;
                }
                Map a = attrs(widget(cs[i]));
                int span = Math.max(1, num(a, "colspan", 1));
                if (columns > 0 && x > 0 && x + span > columns) {
                    x = 0;
                    y++;
                }
                GridBagConstraints g = new GridBagConstraints();
                g.gridx = x;
                g.gridy = y;
                g.gridwidth = span;
                g.weightx = num(a, "weightx", fills ? 1 : 0);
                g.weighty = num(a, "weighty", fills ? 1 : 0);
                g.insets = new Insets(y > 0 ? gap : 0, x > 0 ? gap : 0, 0, 0);
                String h = (String) a.get("halign"), v = (String) a.get("valign");
                boolean hfill = h == null || h.equals("fill"), vfill = v == null || v.equals("fill");
                g.fill = hfill ? (vfill ? g.BOTH : g.HORIZONTAL) : (vfill ? g.VERTICAL : g.NONE);
                int col = "left".equals(h) ? 0 : "right".equals(h) ? 2 : 1;
                int row = "top".equals(v) ? 0 : "bottom".equals(v) ? 2 : 1;
                g.anchor = new int[] { g.NORTHWEST, g.NORTH, g.NORTHEAST, g.WEST, g.CENTER, g.EAST, g.SOUTHWEST, g.SOUTH,
                    g.SOUTHEAST }[row * 3 + col];
                if (a.get("width") != null || a.get("height") != null) {
                    Dimension d = cs[i].getPreferredSize();
                    g.ipadx = num(a, "width", d.width) - d.width;
                    g.ipady = num(a, "height", d.height) - d.height;
                }
                setConstraints(cs[i], g);
                x += span;
                if (columns > 0 && x >= columns) {
                    x = 0;
                    y++;
                }
            }
        }
    }

    // ---- helpers on widgets

    /** The attributes (and the putProperty values) of a widget. */
    static Map attrs(Object widget) {
        if (widget instanceof Item) {
            return ((Item) widget).attrs;
        }
        JComponent c = (JComponent) widget;
        Map m = (Map) c.getClientProperty("thinlet");
        if (m == null) {
            m = new Hashtable();
            c.putClientProperty("thinlet", m);
        }
        return m;
    }

    /** The parts list of a part, a table, list, combobox or tree. */
    static List parts(Object widget) {
        if (widget instanceof Item) {
            return ((Item) widget).parts;
        }
        Map a = attrs(widget);
        List parts = (List) a.get("parts");
        if (parts == null) {
            parts = new Vector();
            a.put("parts", parts);
        }
        return parts;
    }

    static Object part(List parts, int index) {
        try {
            return parts.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    static int num(Map attrs, String key, int otherwise) {
        Integer i = (Integer) attrs.get(key);
        return i == null ? otherwise : i.intValue();
    }

    static String kind(Object widget) {
        return (String) attrs(widget).get("class");
    }

    /** The widget that a scroll pane or a dialog's content pane stands for. */
    static Object widget(Component c) {
        Object w = c instanceof JComponent ? ((JComponent) c).getClientProperty("thinlet.widget") : null;
        return w != null ? w : c;
    }

    /** The component that holds a widget's place in its parent (its scroll pane, if any). */
    static Component outer(Component c) {
        Container p = c.getParent();
        if (p instanceof JViewport && p.getParent() instanceof JScrollPane) {
            return p.getParent();
        }
        return c;
    }

    /** The container that a widget's children go into. */
    static Container box(Object widget) {
        return widget instanceof JInternalFrame ? ((JInternalFrame) widget).getContentPane() : (Container) widget;
    }

    /** The table, list, combobox or tree that a part belongs to, or null. */
    static JComponent owner(Object part) {
        while (part instanceof Item) {
            part = ((Item) part).parent;
        }
        return (JComponent) part;
    }

    static void refresh(Component c) {
        if (c instanceof JComponent) {
            ((JComponent) c).revalidate();
        } else if (c != null) {
            c.invalidate();
        }
        if (c != null) {
            c.repaint();
        }
    }

    static void put(Map attrs, Object key, Object value) {
        if (value == null) {
            attrs.remove(key);
        } else {
            attrs.put(key, value);
        }
    }

    /** Runs a change quietly: at once off a shown widget or on the event thread, else on it. */
    static void later(JComponent owner, final Runnable r) {
        if (owner == null) {
            return;
        }
        if (EventQueue.isDispatchThread() || !owner.isShowing()) {
            Object q = quiet.get();
            quiet.set(Boolean.TRUE);
            try {
                r.run();
            } finally {
                quiet.set(q);
            }
        } else {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    quiet.set(Boolean.TRUE);
                    try {
                        r.run();
                    } finally {
                        quiet.set(null);
                    }
                }
            });
        }
    }

    /** Tells the owner of a part that the part changed (index &gt;= 0: a row added or removed there). */
    static void changed(final Object part, final int index, final boolean removed) {
        final JComponent owner = owner(part);
        later(owner, new Runnable() {
            public void run() {
                if (owner instanceof JTable) {
                    JTable table = (JTable) owner;
                    Parts model = (Parts) table.getModel();
                    String kind = kind(part);
                    if ("header".equals(kind) || "column".equals(kind)) {
                        model.fireTableStructureChanged();
                        Item header = model.header();
                        for (int i = 0; header != null && i < table.getColumnCount(); i++) {
                            int width = num(attrs(part(header.parts, i)), "width", 0);
                            if (width > 0) {
                                table.getColumnModel().getColumn(i).setPreferredWidth(width);
                                table.getColumnModel().getColumn(i).setMaxWidth(width);
                            }
                        }
                    } else if (index >= 0 && removed) {
                        model.fireTableRowsDeleted(index, index);
                    } else if (index >= 0) {
                        model.fireTableRowsInserted(index, index);
                    } else {
                        table.repaint();
                    }
                } else if (owner instanceof JTree) {
                    JTree tree = (JTree) owner;
                    TreePath selected = tree.getSelectionPath();
                    ((Parts) tree.getModel()).changed();
                    expand(tree, tree);
                    if (selected != null && path(selected.getLastPathComponent()) != null) {
                        tree.setSelectionPath(path(selected.getLastPathComponent()));
                    }
                } else if (owner instanceof JComboBox || owner instanceof JList) {
                    Parts model = (Parts) (owner instanceof JList ? ((JList) owner).getModel() : ((JComboBox) owner).getModel());
                    if (removed && model.selected == part) {
                        model.selected = null;
                    }
                    model.changed();
                }
            }
        });
    }

    /** Expands the nodes under a tree node that are marked expanded. */
    static void expand(JTree tree, Object node) {
        Object[] nodes = parts(node).toArray();
        for (int i = 0; i < nodes.length; i++) {
            if (Boolean.TRUE.equals(attrs(nodes[i]).get("expanded"))) {
                tree.expandPath(path(nodes[i]));
                expand(tree, nodes[i]);
            }
        }
    }

    /** The path of a tree node, or null when it is in no tree. */
    static TreePath path(Object node) {
        LinkedList path = new LinkedList();
        for (Object n = node; n != null; n = n instanceof Item ? ((Item) n).parent : null) {
            path.addFirst(n);
        }
        return path.getFirst() instanceof JTree ? new TreePath(path.toArray()) : null;
    }

    /** Calls the method bound to a widget's event. */
    static void fire(Object widget, String event) {
        Object[] b = (Object[]) attrs(widget).get("event:" + event);
        if (b == null || quiet.get() != null) {
            return;
        }
        Thinlet thinlet = (Thinlet) b[0];
        String[] args = (String[]) b[2];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i].equals("thinlet") ? thinlet : args[i].equals("this") ? widget : thinlet.find(b[3], args[i]);
        }
        try {
            ((Method) b[1]).invoke(b[4], values);
        } catch (InvocationTargetException e) {
            e.getTargetException().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static ActionListener action(final Object widget) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fire(widget, "action");
            }
        };
    }

    /** Selection fires action; a double click or enter fires perform. */
    static void listen(final JComponent c) {
        c.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
                    fire(c, "perform");
                }
            }
        });
        c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "perform");
        c.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "perform");
        c.getActionMap().put("perform", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                fire(c, "perform");
            }
        });
    }

    static JLabel decorate(JLabel label, Object value, boolean selected) {
        Map a = value instanceof Item ? ((Item) value).attrs : new Hashtable();
        label.setIcon((ImageIcon) a.get("icon"));
        if (!selected && a.get("background") != null) {
            label.setBackground((Color) a.get("background"));
        }
        return label;
    }

    // ---- the Thinlet API

    /** A new widget of the given class, e.g. "button", "table" or "row". */
    public static Object create(String classname) {
        Object w;
        if (" choice header column row cell node item ".indexOf(" " + classname + " ") >= 0) {
            w = new Item();
        } else if (classname.equals("button")) {
            w = new JButton();
            ((JButton) w).addActionListener(action(w));
        } else if (classname.equals("checkbox")) {
            w = new Check();
            ((Check) w).addActionListener(action(w));
        } else if (classname.equals("menuitem")) {
            w = new JMenuItem();
            ((JMenuItem) w).addActionListener(action(w));
        } else if (classname.equals("textfield")) {
            w = new JTextField();
            ((JTextField) w).addActionListener(action(w));
        } else if (classname.equals("textarea")) {
            w = new JTextArea();
        } else if (classname.equals("label")) {
            w = new JLabel();
        } else if (classname.equals("panel") || classname.equals("tab")) {
            w = new Panel();
        } else if (classname.equals("dialog")) {
            JInternalFrame d = new JInternalFrame();
            Panel content = new Panel();
            content.putClientProperty("thinlet.widget", d);
            d.setContentPane(content);
            d.setVisible(true);
            w = d;
        } else if (classname.equals("progressbar")) {
            w = new JProgressBar(0, 10);
        } else if (classname.equals("separator")) {
            w = new JSeparator();
        } else if (classname.equals("popupmenu")) {
            w = new JPopupMenu();
        } else if (classname.equals("tabbedpane")) {
            final JTabbedPane tabs = new JTabbedPane();
            tabs.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    fire(tabs, "action");
                }
            });
            w = tabs;
        } else if (classname.equals("combobox")) {
            JComboBox cb = new JComboBox();
            cb.setModel(new Parts(cb));
            cb.setEditable(true);
            cb.setRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList l, Object v, int i, boolean s, boolean f) {
                    return decorate((JLabel) super.getListCellRendererComponent(l, v, i, s, f), v, s);
                }
            });
            cb.addActionListener(action(cb));
            w = cb;
        } else if (classname.equals("list")) {
            final JList list = new JList();
            list.setModel(new Parts(list));
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            list.setCellRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList l, Object v, int i, boolean s, boolean f) {
                    return decorate((JLabel) super.getListCellRendererComponent(l, v, i, s, f), v, s);
                }
            });
            list.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (!e.getValueIsAdjusting()) {
                        fire(list, "action");
                    }
                }
            });
            listen(list);
            w = list;
        } else if (classname.equals("table")) {
            final JTable table = new JTable();
            table.setModel(new Parts(table));
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
                public Component getTableCellRendererComponent(JTable t, Object v, boolean s, boolean f, int r, int c) {
                    setBackground(null);
                    return decorate((JLabel) super.getTableCellRendererComponent(t, v, s, f, r, c), v, s);
                }
            });
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (!e.getValueIsAdjusting()) {
                        fire(table, "action");
                    }
                }
            });
            listen(table);
            w = table;
        } else if (classname.equals("tree")) {
            final JTree tree = new JTree();
            tree.setModel(new Parts(tree));
            tree.setRootVisible(false);
            tree.setShowsRootHandles(true);
            tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            tree.setCellRenderer(new DefaultTreeCellRenderer() {
                public Component getTreeCellRendererComponent(JTree t, Object v, boolean s, boolean e, boolean l, int r, boolean f) {
                    JLabel label = (JLabel) super.getTreeCellRendererComponent(t, v, s, e, l, r, f);
                    Object icon = v instanceof Item ? ((Item) v).attrs.get("icon") : null;
                    if (icon != null) {
                        label.setIcon((ImageIcon) icon);
                    }
                    return label;
                }
            });
            tree.addTreeSelectionListener(new TreeSelectionListener() {
                public void valueChanged(TreeSelectionEvent e) {
                    fire(tree, "action");
                }
            });
            tree.addTreeExpansionListener(new TreeExpansionListener() {
                public void treeExpanded(TreeExpansionEvent e) {
                    attrs(e.getPath().getLastPathComponent()).put("expanded", Boolean.TRUE);
                }

                public void treeCollapsed(TreeExpansionEvent e) {
                    attrs(e.getPath().getLastPathComponent()).put("expanded", Boolean.FALSE);
                }
            });
            listen(tree);
            w = tree;
        } else {
            throw new IllegalArgumentException("unknown widget class: " + classname);
        }
        attrs(w).put("class", classname);
        return w;
    }

    public void setString(Object widget, String key, String value) {
        Object q = quiet.get();
        quiet.set(Boolean.TRUE);
        try {
            if (key.equals("text") && !(widget instanceof Item) && !"tab".equals(kind(widget))) {
                if (widget instanceof AbstractButton) {
                    ((AbstractButton) widget).setText(value);
                } else if (widget instanceof JLabel) {
                    ((JLabel) widget).setText(value);
                } else if (widget instanceof javax.swing.text.JTextComponent) {
                    ((javax.swing.text.JTextComponent) widget).setText(value);
                } else if (widget instanceof JInternalFrame) {
                    ((JInternalFrame) widget).setTitle(value);
                } else if (widget instanceof JComboBox) {
                    JComboBox cb = (JComboBox) widget;
                    Object choice = null;
                    Object[] choices = parts(cb).toArray();
                    for (int i = 0; i < choices.length; i++) {
                        if (choices[i].toString().equals(value)) {
                            choice = choices[i];
                        }
                    }
                    cb.setSelectedItem(choice != null || !cb.isEditable() ? choice : value);
                } else {
                    put(attrs(widget), key, value);
                }
                return;
            }
            put(attrs(widget), key, value);
            if (key.equals("tooltip") && widget instanceof JComponent) {
                ((JComponent) widget).setToolTipText(value);
            } else if (key.equals("name") && widget instanceof Component) {
                ((Component) widget).setName(value);
            } else if (widget instanceof Item && !key.equals("name")) {
                changed(widget, -1, false);
            } else if (key.equals("text") && ((Component) widget).getParent() instanceof JTabbedPane) {
                JTabbedPane tabs = (JTabbedPane) ((Component) widget).getParent();
                tabs.setTitleAt(tabs.indexOfComponent((Component) widget), value);
            }
        } finally {
            quiet.set(q);
        }
    }

    public String getString(Object widget, String key) {
        if (key.equals("text") && !(widget instanceof Item) && !"tab".equals(kind(widget))) {
            if (widget instanceof AbstractButton) {
                return ((AbstractButton) widget).getText();
            } else if (widget instanceof JLabel) {
                return ((JLabel) widget).getText();
            } else if (widget instanceof javax.swing.text.JTextComponent) {
                return ((javax.swing.text.JTextComponent) widget).getText();
            } else if (widget instanceof JInternalFrame) {
                return ((JInternalFrame) widget).getTitle();
            } else if (widget instanceof JComboBox) {
                JComboBox cb = (JComboBox) widget;
                Object text = cb.isEditable() ? cb.getEditor().getItem() : cb.getSelectedItem();
                return text == null ? null : text.toString();
            }
        }
        Object value = attrs(widget).get(key);
        return value instanceof String ? (String) value : null;
    }

    public void setBoolean(Object widget, String key, boolean value) {
        Object q = quiet.get();
        quiet.set(Boolean.TRUE);
        try {
            Map a = attrs(widget);
            if (widget instanceof Item) {
                a.put(key, Boolean.valueOf(value));
                JComponent owner = owner(widget);
                if (key.equals("selected") && owner != null) {
                    select(owner, value ? widget : null);
                } else if (key.equals("expanded") && owner instanceof JTree && path(widget) != null) {
                    if (value) {
                        ((JTree) owner).expandPath(path(widget));
                    } else {
                        ((JTree) owner).collapsePath(path(widget));
                    }
                }
                return;
            }
            Component c = (Component) widget;
            if (key.equals("enabled")) {
                c.setEnabled(value);
            } else if (key.equals("visible")) {
                outer(c).setVisible(value);
                refresh(outer(c).getParent());
            } else if (key.equals("editable") && widget instanceof JComboBox) {
                ((JComboBox) widget).setEditable(value);
            } else if (key.equals("editable") && widget instanceof javax.swing.text.JTextComponent) {
                ((javax.swing.text.JTextComponent) widget).setEditable(value);
            } else if (key.equals("selected") && widget instanceof AbstractButton) {
                ((AbstractButton) widget).getModel().setSelected(value);
            } else if (key.equals("wrap") && widget instanceof JTextArea) {
                ((JTextArea) widget).setLineWrap(value);
                ((JTextArea) widget).setWrapStyleWord(value);
            } else {
                a.put(key, Boolean.valueOf(value));
                if (key.equals("resizable") && widget instanceof JInternalFrame) {
                    ((JInternalFrame) widget).setResizable(value);
                } else if (key.equals("modal")) {
                    updateBlocker();
                }
            }
        } finally {
            quiet.set(q);
        }
    }

    public boolean getBoolean(Object widget, String key) {
        if (widget instanceof Item) {
            if (key.equals("selected") && owner(widget) != null) {
                return getSelectedItem(owner(widget)) == widget;
            }
        } else if (key.equals("enabled")) {
            return ((Component) widget).isEnabled();
        } else if (key.equals("visible")) {
            return outer((Component) widget).isVisible();
        } else if (key.equals("editable") && widget instanceof JComboBox) {
            return ((JComboBox) widget).isEditable();
        } else if (key.equals("editable") && widget instanceof javax.swing.text.JTextComponent) {
            return ((javax.swing.text.JTextComponent) widget).isEditable();
        } else if (key.equals("selected") && widget instanceof AbstractButton) {
            return ((AbstractButton) widget).isSelected();
        }
        return Boolean.TRUE.equals(attrs(widget).get(key));
    }

    /** Selects a part (null: none) in its table, list, combobox or tree. */
    private void select(JComponent owner, Object part) {
        int index = parts(owner).indexOf(part);
        if (owner instanceof JTable) {
            if (index < 0) {
                ((JTable) owner).clearSelection();
            } else {
                ((JTable) owner).setRowSelectionInterval(index, index);
            }
        } else if (owner instanceof JList) {
            ((JList) owner).setSelectedIndex(index);
        } else if (owner instanceof JComboBox) {
            ((JComboBox) owner).setSelectedItem(part);
        } else if (owner instanceof JTree) {
            ((JTree) owner).setSelectionPath(part == null ? null : path(part));
        }
    }

    public void setInteger(Object widget, String key, int value) {
        Object q = quiet.get();
        quiet.set(Boolean.TRUE);
        try {
            if (key.equals("selected") && widget instanceof JTabbedPane) {
                ((JTabbedPane) widget).setSelectedIndex(value);
            } else if (key.equals("selected")) {
                select((JComponent) widget, part(parts(widget), value));
            } else if (widget instanceof JProgressBar && key.equals("value")) {
                ((JProgressBar) widget).setValue(value);
            } else if (widget instanceof JProgressBar && key.equals("maximum")) {
                ((JProgressBar) widget).setMaximum(value);
            } else if (widget instanceof JProgressBar && key.equals("minimum")) {
                ((JProgressBar) widget).setMinimum(value);
            } else if (widget instanceof JTextArea && key.equals("end")) {
                JTextArea area = (JTextArea) widget;
                area.setCaretPosition(Math.max(0, Math.min(value, area.getDocument().getLength())));
            } else {
                Map a = attrs(widget);
                a.put(key, new Integer(value));
                if (widget instanceof Item) {
                    changed(widget, -1, false);
                } else if (" top left bottom right ".indexOf(" " + key + " ") >= 0) {
                    ((JComponent) box(widget)).setBorder(new EmptyBorder(num(a, "top", 0), num(a, "left", 0), num(a, "bottom", 0), num(a, "right", 0)));
                    refresh(box(widget));
                } else {
                    refresh((Component) widget);
                    refresh(outer((Component) widget).getParent());
                }
            }
        } finally {
            quiet.set(q);
        }
    }

    public int getInteger(Object widget, String key) {
        if (key.equals("selected") && widget instanceof JTabbedPane) {
            return ((JTabbedPane) widget).getSelectedIndex();
        } else if (key.equals("selected")) {
            return parts(widget).indexOf(getSelectedItem(widget));
        } else if (widget instanceof JProgressBar && key.equals("value")) {
            return ((JProgressBar) widget).getValue();
        } else if (widget instanceof JProgressBar && key.equals("maximum")) {
            return ((JProgressBar) widget).getMaximum();
        } else if (widget instanceof JTextArea && key.equals("end")) {
            return ((JTextArea) widget).getCaretPosition();
        }
        return num(attrs(widget), key, 0);
    }

    /** halign, valign (fill, left/top, center, right/bottom) and other choices. */
    public void setChoice(Object widget, String key, String value) {
        put(attrs(widget), key, value);
        if (widget instanceof Item) {
            changed(widget, -1, false);
        } else {
            refresh(outer((Component) widget).getParent());
        }
    }

    public void setIcon(Object widget, String key, Image icon) {
        ImageIcon image = icon == null ? null : new ImageIcon(icon);
        if (image != null && image.getImageLoadStatus() == MediaTracker.ERRORED) {
            image = null;
        }
        if (widget instanceof AbstractButton) {
            ((AbstractButton) widget).setIcon(image);
        } else if (widget instanceof JLabel) {
            ((JLabel) widget).setIcon(image);
        } else if (widget instanceof JInternalFrame) {
            ((JInternalFrame) widget).setFrameIcon(image);
        } else {
            put(attrs(widget), key, image);
            if (widget instanceof Item) {
                changed(widget, -1, false);
            } else if (((Component) widget).getParent() instanceof JTabbedPane) {
                JTabbedPane tabs = (JTabbedPane) ((Component) widget).getParent();
                tabs.setIconAt(tabs.indexOfComponent((Component) widget), image);
            }
        }
    }

    /** An image from the classpath (a path relative to this Thinlet's class, or absolute), or null. */
    public Image getIcon(String path) {
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try {
            try {
                return ImageIO.read(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void setColor(Object widget, String key, Color color) {
        if (widget instanceof Item) {
            put(attrs(widget), key, color);
            changed(widget, -1, false);
        } else if (key.equals("foreground")) {
            ((Component) widget).setForeground(color);
        } else {
            ((Component) widget).setBackground(color);
            ((JComponent) widget).setOpaque(true);
        }
    }

    /**
     * Binds an event ("action" or "perform") of a widget to "method" or "method(arg, ...)" of the
     * handler; an argument is thinlet, this (the widget) or the name of a widget found in root.
     */
    public void setMethod(Object widget, String event, String method, Object root, Object handler) {
        String name = method.trim();
        String[] args = new String[0];
        int open = name.indexOf('(');
        if (open >= 0) {
            String inside = name.substring(open + 1, name.lastIndexOf(')')).trim();
            name = name.substring(0, open).trim();
            args = inside.length() == 0 ? args : inside.split(",");
            for (int i = 0; i < args.length; i++) {
                args[i] = args[i].trim();
            }
        }
        Method[] methods = handler.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == args.length) {
                try {
                    methods[i].setAccessible(true);
                } catch (RuntimeException e) {
                    // left as it is: a public method of a public class needs no access
                }
                attrs(widget).put("event:" + event, new Object[] { this, methods[i], args, root, handler });
                return;
            }
        }
        throw new IllegalArgumentException("no method " + method + " in " + handler.getClass().getName());
    }

    /** A dialog shows above the main content, centred; any other widget joins the main content. */
    public void add(Object widget) {
        if (widget instanceof JInternalFrame) {
            JInternalFrame dialog = (JInternalFrame) widget;
            dialog.setSize(0, 0);
            layers.add(dialog, JLayeredPane.MODAL_LAYER, 0);
            updateBlocker();
            refresh(layers);
        } else {
            add((Object) main, widget);
        }
    }

    public void add(Object parent, Object widget) {
        Object q = quiet.get();
        quiet.set(Boolean.TRUE);
        try {
            if (parent == this) {
                add(widget);
            } else if (widget instanceof JPopupMenu) {
                ((JComponent) parent).setComponentPopupMenu((JPopupMenu) widget);
                ((JComponent) outer((Component) parent)).setComponentPopupMenu((JPopupMenu) widget);
            } else if (widget instanceof Item && "header".equals(kind(widget))) {
                attrs(parent).put("header", widget);
                ((Item) widget).parent = parent;
                changed(widget, -1, false);
            } else if (widget instanceof Item) {
                List parts = parts(parent);
                ((Item) widget).parent = parent;
                parts.add(widget);
                changed(widget, parent instanceof JTable ? parts.size() - 1 : -1, false);
            } else if (parent instanceof JTabbedPane) {
                Map a = attrs(widget);
                ((JTabbedPane) parent).addTab((String) a.get("text"), (ImageIcon) a.get("icon"), (Component) widget);
            } else {
                Component c = (Component) widget;
                boolean scrolls = c instanceof JTable || c instanceof JTree || c instanceof JList || c instanceof JTextArea
                    || Boolean.TRUE.equals(attrs(c).get("scrollable"));
                if (scrolls) {
                    JScrollPane pane = new JScrollPane(c) {
                        public Dimension getPreferredSize() {
                            Dimension d = super.getPreferredSize();
                            return new Dimension(Math.min(d.width, 400), Math.min(d.height, 200));
                        }
                    };
                    pane.putClientProperty("thinlet.widget", c);
                    pane.setComponentPopupMenu(((JComponent) c).getComponentPopupMenu());
                    c = pane;
                }
                box(parent).add(c);
                refresh(box(parent));
            }
        } finally {
            quiet.set(q);
        }
    }

    /** Takes a dialog away, a widget from its parent, or a part from its table, list, tree ... */
    public void remove(Object widget) {
        Object q = quiet.get();
        quiet.set(Boolean.TRUE);
        try {
            if (widget instanceof Item) {
                Item item = (Item) widget;
                if (item.parent != null && attrs(item.parent).get("header") == item) {
                    attrs(item.parent).remove("header");
                    changed(item, -1, true);
                } else if (item.parent != null) {
                    int index = parts(item.parent).indexOf(item);
                    if (index >= 0) {
                        parts(item.parent).remove(index);
                        changed(item, item.parent instanceof JTable ? index : -1, true);
                    }
                }
            } else if (widget instanceof Component) {
                Component c = outer((Component) widget);
                Container parent = c.getParent();
                if (parent != null) {
                    parent.remove(c);
                    refresh(parent);
                }
                if (parent == layers) {
                    updateBlocker();
                }
            }
        } finally {
            quiet.set(q);
        }
    }

    private void updateBlocker() {
        boolean modal = false;
        Component[] cs = layers.getComponents();
        for (int i = 0; i < cs.length; i++) {
            modal |= cs[i] instanceof JInternalFrame && Boolean.TRUE.equals(attrs(cs[i]).get("modal"));
        }
        blocker.setVisible(modal);
    }

    /** Fills the area with the main content and shows each dialog at its size, centred at first. */
    private void layoutLayers() {
        int w = layers.getWidth(), h = layers.getHeight();
        Component[] cs = layers.getComponents();
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] == main || cs[i] == blocker) {
                cs[i].setBounds(0, 0, w, h);
                continue;
            }
            Map a = attrs(cs[i]);
            Dimension p = cs[i].getPreferredSize();
            int dw = Math.min(w, Math.max(num(a, "width", p.width), cs[i].getWidth()));
            int dh = Math.min(h, Math.max(num(a, "height", p.height), cs[i].getHeight()));
            int x = cs[i].getWidth() == 0 ? (w - dw) / 2 : Math.max(0, Math.min(cs[i].getX(), w - dw));
            int y = cs[i].getHeight() == 0 ? (h - dh) / 2 : Math.max(0, Math.min(cs[i].getY(), h - dh));
            cs[i].setBounds(x, y, dw, dh);
            cs[i].validate();
        }
    }

    /** The first widget or part of that name, searched in the dialogs (newest first), then the main content. */
    public Object find(String name) {
        Component[] cs = layers.getComponents();
        for (int i = 0; i < cs.length; i++) {
            Object found = cs[i] == blocker ? null : find(cs[i], name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The widget or part of that name within the given one (itself included), or null. */
    public Object find(Object widget, String name) {
        if (widget == null) {
            return null;
        }
        if (widget instanceof JComponent || widget instanceof Item) {
            Map a = attrs(widget);
            if (name.equals(a.get("name"))) {
                return widget;
            }
            Object found = find(a.get("header"), name);
            Object[] parts = a.get("parts") != null || widget instanceof Item ? parts(widget).toArray() : new Object[0];
            for (int i = 0; found == null && i < parts.length; i++) {
                found = find(parts[i], name);
            }
            if (found == null && widget instanceof JComponent && ((JComponent) widget).getComponentPopupMenu() != null) {
                found = find(((JComponent) widget).getComponentPopupMenu(), name);
            }
            if (found != null) {
                return found;
            }
        }
        if (widget instanceof Container) {
            Component[] cs = ((Container) widget).getComponents();
            for (int i = 0; i < cs.length; i++) {
                Object found = find(cs[i], name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds widgets from an XML layout beside this Thinlet's class: each element is a widget
     * class, its attributes set properties, and its event attributes call methods of this Thinlet.
     */
    public Object parse(String path) throws IOException {
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException(path);
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            Object[] top = new Object[1];
            return build(root, top);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(path + ": " + e.getMessage(), e);
        } finally {
            in.close();
        }
    }

    private Object build(Element element, Object[] top) {
        Object widget = create(element.getTagName());
        if (top[0] == null) {
            top[0] = widget;
        }
        NamedNodeMap as = element.getAttributes();
        for (int i = 0; i < as.getLength(); i++) {
            String key = as.item(i).getNodeName(), value = as.item(i).getNodeValue();
            if (INTS.indexOf(" " + key + " ") >= 0) {
                setInteger(widget, key, Integer.parseInt(value.trim()));
            } else if (BOOLS.indexOf(" " + key + " ") >= 0 || key.equals("selected") && !(widget instanceof Item)
                && (value.equals("true") || value.equals("false"))) {
                setBoolean(widget, key, Boolean.valueOf(value).booleanValue());
            } else if (key.equals("halign") || key.equals("valign")) {
                setChoice(widget, key, value);
            } else if (key.equals("icon")) {
                setIcon(widget, key, getIcon(value));
            } else if (key.equals("background") || key.equals("foreground")) {
                setColor(widget, key, Color.decode(value));
            } else if (EVENTS.indexOf(" " + key + " ") < 0 && !key.equals("selected")) {
                setString(widget, key, value);
            }
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                add(widget, build((Element) n, top));
            }
        }
        for (int i = 0; i < as.getLength(); i++) {
            String key = as.item(i).getNodeName(), value = as.item(i).getNodeValue();
            if (EVENTS.indexOf(" " + key + " ") >= 0) {
                setMethod(widget, key, value, top[0], this);
            } else if (key.equals("selected") && (widget instanceof Item || !(value.equals("true") || value.equals("false")))) {
                if (widget instanceof Item) {
                    setBoolean(widget, key, Boolean.valueOf(value).booleanValue());
                } else {
                    setInteger(widget, key, Integer.parseInt(value.trim()));
                }
            }
        }
        return widget;
    }

    public void putProperty(Object widget, Object key, Object value) {
        Map a = attrs(widget);
        Map properties = (Map) a.get("properties");
        if (properties == null) {
            properties = new Hashtable();
            a.put("properties", properties);
        }
        put(properties, key, value);
    }

    public Object getProperty(Object widget, Object key) {
        Map properties = (Map) attrs(widget).get("properties");
        return properties == null ? null : properties.get(key);
    }

    /** The selected row of a table, item of a list, node of a tree, choice of a combobox, tab of a tabbedpane. */
    public Object getSelectedItem(Object widget) {
        if (widget instanceof JTable) {
            return part(parts(widget), ((JTable) widget).getSelectedRow());
        } else if (widget instanceof JList) {
            return part(parts(widget), ((JList) widget).getSelectedIndex());
        } else if (widget instanceof JTree) {
            TreePath path = ((JTree) widget).getSelectionPath();
            return path == null ? null : path.getLastPathComponent();
        } else if (widget instanceof JComboBox) {
            Object selected = ((JComboBox) widget).getSelectedItem();
            return selected instanceof Item ? selected : null;
        } else if (widget instanceof JTabbedPane) {
            return ((JTabbedPane) widget).getSelectedComponent();
        }
        return null;
    }
}
