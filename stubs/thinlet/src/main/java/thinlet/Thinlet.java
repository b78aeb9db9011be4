/*
 * A stand-in for the Thinlet toolkit, showing the widgets through Swing.
 *
 * Written from the calls that the Commander console makes, not from the toolkit itself. A widget
 * with a natural Swing component is that component (button, checkbox, textfield, textarea, label,
 * panel, combobox, table, tree, progressbar, separator, popupmenu, menuitem; a dialog is a
 * JInternalFrame shown inside the Thinlet's own area). The parts choice, header, column, row, cell
 * and node are plain model objects, read and written through the Thinlet methods. Panels, dialogs
 * and the main area lay their children out in a grid of "columns" columns. Everything but showing
 * a Frame works headless.
 */
package thinlet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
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
import javax.swing.Icon;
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
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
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
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Thinlet extends Container {

	/** Set while a thread changes widgets through this API: those changes fire no events. */
	private static final ThreadLocal quiet = new ThreadLocal();

	private static final String PARTS = " choice header column row cell node ";
	private static final String INTS = " columns gap top left bottom right weightx weighty colspan width height value maximum end ";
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
		// Lies over the main content while a modal dialog shows, and takes its mouse clicks.
		blocker.setOpaque(false);
		blocker.setVisible(false);
		blocker.addMouseListener(new MouseAdapter() {});
		layers.add(main, JLayeredPane.DEFAULT_LAYER);
		layers.add(blocker, JLayeredPane.PALETTE_LAYER);
		super.add(layers, BorderLayout.CENTER);
	}

	/** A part: choice, header, column, row, cell or node. */
	static class Item {
		final Map attrs = new Hashtable();
		final List parts = new Vector();
		Object parent;

		public String toString() {
			Object text = attrs.get("text");
			return text == null ? "" : (String) text;
		}
	}

	/** A panel, a dialog's content or the main area. */
	static class Panel extends JPanel {
		Panel() {
			super(new Grid());
		}
	}

	/** A checkbox; one with a "group" unselects the others of its group in its dialog or main area. */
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
					Component top = Check.this;
					while (b && group() != null && top.getParent() != null && !(top.getParent() instanceof JLayeredPane)) {
						top = top.getParent();
					}
					if (top != Check.this) {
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
			Component[] cs = c instanceof Container ? ((Container) c).getComponents() : new Component[0];
			for (int i = 0; i < cs.length; i++) {
				unselect(cs[i]);
			}
		}
	}

	/** The Swing model of a table, combobox or tree, read from the widget's parts. */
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

		public int getIndexOfChild(Object parent, Object child) {
			return parts(parent).indexOf(child);
		}

		public void valueForPathChanged(TreePath path, Object value) {
		}

		public void addListDataListener(ListDataListener l) {
			listeners.add(l);
		}

		public void removeListDataListener(ListDataListener l) {
			listeners.remove(l);
		}

		public void addTreeModelListener(TreeModelListener l) {
			listeners.add(l);
		}

		public void removeTreeModelListener(TreeModelListener l) {
			listeners.remove(l);
		}

		/** Tells the combobox or tree that its parts changed. */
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

	/**
	 * Lays the children out in rows of "columns" cells (0: all in one row), "gap" apart, each
	 * child by its weightx, weighty, colspan, halign, width and height.
	 */
	static class Grid extends GridBagLayout {
		/** Where no child takes the spare room, the grid keeps to the top left corner. */
		public void layoutContainer(Container parent) {
			update(parent);
			super.layoutContainer(parent);
			Insets in = parent.getInsets();
			int dx = getLayoutOrigin().x - in.left, dy = getLayoutOrigin().y - in.top;
			Component[] cs = parent.getComponents();
			for (int i = 0; (dx > 0 || dy > 0) && i < cs.length; i++) {
				cs[i].setLocation(cs[i].getX() - Math.max(0, dx), cs[i].getY() - Math.max(0, dy));
			}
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
			int columns = num(pa, "columns", 0), gap = num(pa, "gap", 0), x = 0, y = 0;
			// The main area gives its widgets all its room.
			int weight = ((JComponent) parent).getClientProperty("thinlet.main") != null ? 1 : 0;
			Component[] cs = parent.getComponents();
			for (int i = 0; i < cs.length; i++) {
				Map a = attrs(widget(cs[i]));
				int span = Math.max(1, num(a, "colspan", 1));
				if (!cs[i].isVisible()) {
					continue;
				} else if (columns > 0 && x > 0 && x + span > columns) {
					x = 0;
					y++;
				}
				GridBagConstraints g = new GridBagConstraints();
				g.gridx = x;
				g.gridy = y;
				g.gridwidth = span;
				g.weightx = num(a, "weightx", weight);
				g.weighty = num(a, "weighty", weight);
				g.insets = new Insets(y > 0 ? gap : 0, x > 0 ? gap : 0, 0, 0);
				String h = (String) a.get("halign");
				g.fill = h == null || h.equals("fill") ? g.BOTH : g.VERTICAL;
				g.anchor = "left".equals(h) ? g.WEST : "right".equals(h) ? g.EAST : g.CENTER;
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

	// ---- helpers

	/** The attributes of a widget or part. */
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

	/** The parts of a part, table (its rows), combobox or tree. */
	static List parts(Object widget) {
		if (widget instanceof Item) {
			return ((Item) widget).parts;
		}
		List parts = (List) attrs(widget).get("parts");
		if (parts == null) {
			parts = new Vector();
			attrs(widget).put("parts", parts);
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

	static void put(Map attrs, Object key, Object value) {
		if (value == null) {
			attrs.remove(key);
		} else {
			attrs.put(key, value);
		}
	}

	static String kind(Object widget) {
		return (String) attrs(widget).get("class");
	}

	/** The widget that a scroll pane or a dialog's content pane stands for. */
	static Object widget(Component c) {
		Object w = c instanceof JComponent ? ((JComponent) c).getClientProperty("thinlet.widget") : null;
		return w != null ? w : c;
	}

	/** The component that holds a widget's place in its parent: its scroll pane, if any. */
	static Component outer(Component c) {
		Container p = c.getParent();
		return p instanceof JViewport && p.getParent() instanceof JScrollPane ? p.getParent() : c;
	}

	/** The container that a widget's children go into. */
	static Container box(Object widget) {
		return widget instanceof JInternalFrame ? ((JInternalFrame) widget).getContentPane() : (Container) widget;
	}

	/** The table, combobox or tree that a part is in, or null. */
	static JComponent owner(Object part) {
		while (part instanceof Item) {
			part = ((Item) part).parent;
		}
		return (JComponent) part;
	}

	/** Lays out and repaints (JComponent.revalidate does it on the event thread). */
	static void refresh(Component c) {
		if (c instanceof JComponent) {
			((JComponent) c).revalidate();
			c.repaint();
		} else if (c != null) {
			c.invalidate();
			c.repaint();
		}
	}

	static Object hush() {
		Object q = quiet.get();
		quiet.set(Boolean.TRUE);
		return q;
	}

	/** Runs a change of a Swing model quietly: at once when not shown or on the event thread, else on it. */
	static void later(JComponent owner, final Runnable r) {
		if (owner != null && (EventQueue.isDispatchThread() || !owner.isShowing())) {
			Object q = hush();
			try {
				r.run();
			} finally {
				quiet.set(q);
			}
		} else if (owner != null) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					hush();
					try {
						r.run();
					} finally {
						quiet.set(null);
					}
				}
			});
		}
	}

	/** Tells the owner of a part that the part changed (a table row added or removed at index &gt;= 0). */
	static void changed(final Object part, final int index, final boolean removed) {
		final JComponent owner = owner(part);
		later(owner, new Runnable() {
			public void run() {
				if (owner instanceof JTable) {
					JTable table = (JTable) owner;
					Parts model = (Parts) table.getModel();
					if ("header".equals(kind(part)) || "column".equals(kind(part))) {
						model.fireTableStructureChanged();
						for (int i = 0; model.header() != null && i < table.getColumnCount(); i++) {
							int width = num(attrs(part(model.header().parts, i)), "width", 0);
							// The last column takes the spare width.
							if (width > 0) {
								table.getColumnModel().getColumn(i).setPreferredWidth(width);
							}
							if (width > 0 && i < table.getColumnCount() - 1) {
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
				} else if (owner instanceof JComboBox) {
					Parts model = (Parts) ((JComboBox) owner).getModel();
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

	/** Calls the method bound to a widget's event, on this thread; what it throws is printed. */
	static void fire(Object widget, String event) {
		Object[] b = (Object[]) attrs(widget).get("event:" + event);
		if (b == null || quiet.get() != null) {
			return;
		}
		Thinlet thinlet = (Thinlet) b[0];
		String[] args = (String[]) b[2];
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = args[i].equals("thinlet") ? thinlet : args[i].equals("this") ? widget
				: args[i].equals("item") ? thinlet.getSelectedItem(widget) : thinlet.find(b[3], args[i]);
		}
		try {
			((Method) b[1]).invoke(b[4], values);
		} catch (InvocationTargetException e) {
			e.getTargetException().printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Fires the widget's action, or its perform on a double click or enter (table). */
	static class Fire extends AbstractAction implements ActionListener, ListSelectionListener, TreeSelectionListener {
		final JComponent widget;
		final String event;

		Fire(JComponent widget, String event) {
			this.widget = widget;
			this.event = event;
			if (event.equals("perform")) {
				widget.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), this);
				widget.getActionMap().put(this, this);
				widget.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
							fire(Fire.this.widget, "perform");
						}
					}
				});
			}
		}

		public void actionPerformed(ActionEvent e) {
			fire(widget, event);
		}

		public void valueChanged(ListSelectionEvent e) {
			if (!e.getValueIsAdjusting()) {
				fire(widget, event);
			}
		}

		public void valueChanged(TreeSelectionEvent e) {
			fire(widget, event);
		}
	}

	/** Shows a part's text, icon and background in a table or combobox. */
	static class Renderer extends DefaultTableCellRenderer implements ListCellRenderer {
		public Component getTableCellRendererComponent(JTable t, Object v, boolean s, boolean f, int r, int c) {
			setBackground(null);
			return decorate(super.getTableCellRendererComponent(t, v, s, f, r, c), v, s);
		}

		public Component getListCellRendererComponent(JList l, Object v, int i, boolean s, boolean f) {
			setBackground(s ? l.getSelectionBackground() : l.getBackground());
			setForeground(s ? l.getSelectionForeground() : l.getForeground());
			setText(v == null ? "" : v.toString());
			return decorate(this, v, s);
		}

		Component decorate(Component c, Object v, boolean s) {
			Map a = v instanceof Item ? ((Item) v).attrs : new Hashtable();
			setIcon((Icon) a.get("icon"));
			if (!s && a.get("background") != null) {
				super.setBackground((Color) a.get("background"));
			}
			return c;
		}
	}

	// ---- the Thinlet API

	/** A new widget or part of the given class, e.g. "button", "table" or "row". */
	public static Object create(String classname) {
		JComponent w;
		if (PARTS.indexOf(" " + classname + " ") >= 0) {
			Item item = new Item();
			item.attrs.put("class", classname);
			return item;
		} else if (classname.equals("button") || classname.equals("checkbox") || classname.equals("menuitem")) {
			w = classname.equals("button") ? new JButton() : classname.equals("checkbox") ? (AbstractButton) new Check() : new JMenuItem();
			((AbstractButton) w).addActionListener(new Fire(w, "action"));
		} else if (classname.equals("textfield")) {
			w = new JTextField(10);
			((JTextField) w).addActionListener(new Fire(w, "action"));
		} else if (classname.equals("textarea")) {
			w = new JTextArea();
		} else if (classname.equals("label")) {
			w = new JLabel();
		} else if (classname.equals("panel")) {
			w = new Panel();
		} else if (classname.equals("dialog")) {
			JInternalFrame d = new JInternalFrame();
			d.setContentPane(new Panel());
			((JComponent) d.getContentPane()).putClientProperty("thinlet.widget", d);
			d.setVisible(true);
			w = d;
		} else if (classname.equals("progressbar")) {
			w = new JProgressBar(0, 10);
		} else if (classname.equals("separator")) {
			w = new JSeparator();
		} else if (classname.equals("popupmenu")) {
			w = new JPopupMenu();
		} else if (classname.equals("combobox")) {
			JComboBox cb = new JComboBox();
			cb.setModel(new Parts(cb));
			cb.setEditable(true);
			cb.setRenderer(new Renderer());
			cb.addActionListener(new Fire(cb, "action"));
			w = cb;
		} else if (classname.equals("table")) {
			JTable table = new JTable();
			table.setModel(new Parts(table));
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table.setDefaultRenderer(Object.class, new Renderer());
			table.getSelectionModel().addListSelectionListener(new Fire(table, "action"));
			new Fire(table, "perform");
			w = table;
		} else if (classname.equals("tree")) {
			JTree tree = new JTree();
			tree.setModel(new Parts(tree));
			tree.setRootVisible(false);
			tree.setShowsRootHandles(true);
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			tree.addTreeSelectionListener(new Fire(tree, "action"));
			tree.addTreeExpansionListener(new TreeExpansionListener() {
				public void treeExpanded(TreeExpansionEvent e) {
					attrs(e.getPath().getLastPathComponent()).put("expanded", Boolean.TRUE);
				}

				public void treeCollapsed(TreeExpansionEvent e) {
					attrs(e.getPath().getLastPathComponent()).put("expanded", Boolean.FALSE);
				}
			});
			w = tree;
		} else {
			throw new IllegalArgumentException("unknown widget class: " + classname);
		}
		attrs(w).put("class", classname);
		return w;
	}

	public void setString(Object widget, String key, String value) {
		Object q = hush();
		try {
			boolean text = key.equals("text") && !(widget instanceof Item);
			if (text && widget instanceof AbstractButton) {
				((AbstractButton) widget).setText(value);
			} else if (text && widget instanceof JLabel) {
				((JLabel) widget).setText(value);
			} else if (text && widget instanceof JTextComponent) {
				((JTextComponent) widget).setText(value);
			} else if (text && widget instanceof JInternalFrame) {
				((JInternalFrame) widget).setTitle(value);
			} else if (text && widget instanceof JComboBox) {
				// The choice of that text, else (editable) the text itself.
				JComboBox cb = (JComboBox) widget;
				Object[] choices = parts(cb).toArray();
				Object choice = cb.isEditable() ? value : null;
				for (int i = 0; i < choices.length; i++) {
					choice = choices[i].toString().equals(value) ? choices[i] : choice;
				}
				cb.setSelectedItem(choice);
			} else {
				put(attrs(widget), key, value);
				if (widget instanceof Item && !key.equals("name")) {
					changed(widget, -1, false);
				} else if (key.equals("tooltip")) {
					((JComponent) widget).setToolTipText(value);
				}
			}
		} finally {
			quiet.set(q);
		}
	}

	public String getString(Object widget, String key) {
		if (key.equals("text") && !(widget instanceof Item)) {
			if (widget instanceof AbstractButton) {
				return ((AbstractButton) widget).getText();
			} else if (widget instanceof JLabel) {
				return ((JLabel) widget).getText();
			} else if (widget instanceof JTextComponent) {
				return ((JTextComponent) widget).getText();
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
		Object q = hush();
		try {
			if (widget instanceof Item && key.equals("expanded") && path(widget) != null) {
				attrs(widget).put(key, Boolean.valueOf(value));
				changed(widget, -1, false);
			} else if (widget instanceof Item) {
				attrs(widget).put(key, Boolean.valueOf(value));
			} else if (key.equals("enabled")) {
				((Component) widget).setEnabled(value);
			} else if (key.equals("visible")) {
				outer((Component) widget).setVisible(value);
				refresh(outer((Component) widget).getParent());
			} else if (key.equals("editable") && widget instanceof JComboBox) {
				((JComboBox) widget).setEditable(value);
			} else if (key.equals("editable") && widget instanceof JTextComponent) {
				((JTextComponent) widget).setEditable(value);
			} else if (key.equals("selected") && widget instanceof AbstractButton) {
				((AbstractButton) widget).getModel().setSelected(value);
			} else if (key.equals("wrap") && widget instanceof JTextArea) {
				((JTextArea) widget).setLineWrap(value);
				((JTextArea) widget).setWrapStyleWord(value);
			} else {
				attrs(widget).put(key, Boolean.valueOf(value));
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
			return Boolean.TRUE.equals(attrs(widget).get(key));
		} else if (key.equals("enabled")) {
			return ((Component) widget).isEnabled();
		} else if (key.equals("visible")) {
			return outer((Component) widget).isVisible();
		} else if (key.equals("editable") && widget instanceof JComboBox) {
			return ((JComboBox) widget).isEditable();
		} else if (key.equals("editable") && widget instanceof JTextComponent) {
			return ((JTextComponent) widget).isEditable();
		} else if (key.equals("selected") && widget instanceof AbstractButton) {
			return ((AbstractButton) widget).isSelected();
		}
		return Boolean.TRUE.equals(attrs(widget).get(key));
	}

	public void setInteger(Object widget, String key, int value) {
		Object q = hush();
		try {
			if (key.equals("selected") && widget instanceof JComboBox) {
				((JComboBox) widget).setSelectedItem(part(parts(widget), value));
			} else if (key.equals("value") && widget instanceof JProgressBar) {
				((JProgressBar) widget).setValue(value);
			} else if (key.equals("maximum") && widget instanceof JProgressBar) {
				((JProgressBar) widget).setMaximum(value);
			} else if (key.equals("end") && widget instanceof JTextArea) {
				// The caret; the area scrolls to it.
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

	/** halign: fill (the default), left, center or right. */
	public void setChoice(Object widget, String key, String value) {
		put(attrs(widget), key, value);
		if (widget instanceof Item) {
			changed(widget, -1, false);
		} else {
			refresh(outer((Component) widget).getParent());
		}
	}

	/** Sets the icon of a label, button, menuitem or table cell; null takes it away. */
	public void setIcon(Object widget, String key, Image icon) {
		ImageIcon image = icon == null ? null : new ImageIcon(icon);
		image = image != null && image.getImageLoadStatus() == MediaTracker.ERRORED ? null : image;
		if (widget instanceof AbstractButton) {
			((AbstractButton) widget).setIcon(image);
		} else if (widget instanceof JLabel) {
			((JLabel) widget).setIcon(image);
		} else {
			put(attrs(widget), key, image);
			changed(widget, -1, false);
		}
	}

	/** An image from the classpath (absolute, or relative to this Thinlet's class), or null. */
	public Image getIcon(String path) {
		InputStream in = getClass().getResourceAsStream(path);
		try {
			return in == null ? null : ImageIO.read(in);
		} catch (IOException e) {
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/** The background of a table cell. */
	public void setColor(Object widget, String key, Color color) {
		put(attrs(widget), key, color);
		changed(widget, -1, false);
	}

	/**
	 * Binds an event (action or perform) of a widget to "method" or "method(arg, ...)" of the
	 * handler, a public method found by name and argument count. An argument is thinlet, this (the
	 * widget), item (its selected part), or the name of a widget found in root when the event fires.
	 */
	public void setMethod(Object widget, String event, String method, Object root, Object handler) {
		String name = method.trim();
		String[] args = new String[0];
		if (name.indexOf('(') >= 0) {
			String inside = name.substring(name.indexOf('(') + 1, name.lastIndexOf(')')).trim();
			name = name.substring(0, name.indexOf('(')).trim();
			args = inside.length() == 0 ? args : inside.split("\\s*,\\s*");
		}
		Method[] methods = handler.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == args.length) {
				try {
					// A public method of a class that is not public (an inner class, say) needs it.
					methods[i].setAccessible(true);
				} catch (RuntimeException e) {
					// a public method of a public class is reached without it
				}
				attrs(widget).put("event:" + event, new Object[] { this, methods[i], args, root, handler });
				return;
			}
		}
		throw new IllegalArgumentException("no method " + method + " in " + handler.getClass().getName());
	}

	/** A dialog shows over the main content, centred; any other widget joins the main content. */
	public void add(Object widget) {
		if (widget instanceof JInternalFrame) {
			attrs(widget).remove("placed");
			layers.add((Component) widget, JLayeredPane.MODAL_LAYER, 0);
			updateBlocker();
			refresh(layers);
		} else {
			add((Object) main, widget);
		}
	}

	public void add(Object parent, Object widget) {
		Object q = hush();
		try {
			if (parent == this) {
				add(widget);
			} else if (widget instanceof JPopupMenu) {
				// Shows on a right click on the widget.
				((JComponent) parent).setComponentPopupMenu((JPopupMenu) widget);
				((JComponent) outer((Component) parent)).setComponentPopupMenu((JPopupMenu) widget);
			} else if (widget instanceof Item && "header".equals(kind(widget))) {
				attrs(parent).put("header", widget);
				((Item) widget).parent = parent;
				changed(widget, -1, false);
			} else if (widget instanceof Item) {
				((Item) widget).parent = parent;
				parts(parent).add(widget);
				changed(widget, parent instanceof JTable ? parts(parent).size() - 1 : -1, false);
			} else {
				Component c = (Component) widget;
				if (c instanceof JTable || c instanceof JTree || c instanceof JTextArea || getBoolean(c, "scrollable")) {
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

	/** Takes a dialog away, a widget from its parent, or a part from its table, row, tree ... */
	public void remove(Object widget) {
		Object q = hush();
		try {
			Object parent = widget instanceof Item ? ((Item) widget).parent : null;
			if (parent != null && attrs(parent).get("header") == widget) {
				attrs(parent).remove("header");
				changed(widget, -1, true);
			} else if (parent != null && parts(parent).indexOf(widget) >= 0) {
				int index = parts(parent).indexOf(widget);
				parts(parent).remove(index);
				changed(widget, parent instanceof JTable ? index : -1, true);
			} else if (widget instanceof Component && outer((Component) widget).getParent() != null) {
				Container from = outer((Component) widget).getParent();
				from.remove(outer((Component) widget));
				refresh(from);
				updateBlocker();
			}
		} finally {
			quiet.set(q);
		}
	}

	private void updateBlocker() {
		boolean modal = false;
		Component[] cs = layers.getComponents();
		for (int i = 0; i < cs.length; i++) {
			modal |= cs[i] instanceof JInternalFrame && getBoolean(cs[i], "modal");
		}
		blocker.setVisible(modal);
	}

	/** The main content fills the area; each dialog takes its size, centred when it is new. */
	private void layoutLayers() {
		int w = layers.getWidth(), h = layers.getHeight();
		Component[] cs = layers.getComponents();
		for (int i = 0; i < cs.length; i++) {
			if (cs[i] == main || cs[i] == blocker) {
				cs[i].setBounds(0, 0, w, h);
				continue;
			}
			Map a = attrs(cs[i]);
			boolean placed = a.get("placed") != null;
			Dimension p = cs[i].getPreferredSize();
			String title = ((JInternalFrame) cs[i]).getTitle();
			Font font = UIManager.getFont("InternalFrame.titleFont");
			p.width = Math.max(p.width, font == null || title == null ? 0 : cs[i].getFontMetrics(font).stringWidth(title) + 60);
			int dw = Math.min(w, Math.max(num(a, "width", p.width), placed ? cs[i].getWidth() : 0));
			int dh = Math.min(h, Math.max(num(a, "height", p.height), placed ? cs[i].getHeight() : 0));
			int x = placed ? Math.max(0, Math.min(cs[i].getX(), w - dw)) : (w - dw) / 2;
			int y = placed ? Math.max(0, Math.min(cs[i].getY(), h - dh)) : (h - dh) / 2;
			cs[i].setBounds(x, y, dw, dh);
			cs[i].validate();
			a.put("placed", Boolean.TRUE);
		}
	}

	/** The first widget or part of that name: in the dialogs, newest first, then the main content. */
	public Object find(String name) {
		Component[] cs = layers.getComponents();
		Object found = null;
		for (int i = 0; found == null && i < cs.length; i++) {
			found = cs[i] == blocker ? null : find(cs[i], name);
		}
		return found;
	}

	/** The widget or part of that name within the given one (itself included), or null. */
	public Object find(Object widget, String name) {
		Object found = null;
		if (widget instanceof JComponent || widget instanceof Item) {
			Map a = attrs(widget);
			if (name.equals(a.get("name"))) {
				return widget;
			}
			found = find(a.get("header"), name);
			Object[] parts = a.get("parts") != null || widget instanceof Item ? parts(widget).toArray() : new Object[0];
			for (int i = 0; found == null && i < parts.length; i++) {
				found = find(parts[i], name);
			}
			if (found == null && widget instanceof JComponent && ((JComponent) widget).getComponentPopupMenu() != null) {
				found = find(((JComponent) widget).getComponentPopupMenu(), name);
			}
		}
		Component[] cs = widget instanceof Container ? ((Container) widget).getComponents() : new Component[0];
		for (int i = 0; found == null && i < cs.length; i++) {
			found = find(cs[i], name);
		}
		return found;
	}

	/**
	 * Builds the widgets of an XML layout beside this Thinlet's class: an element is a widget or
	 * part, its attributes set properties, its action and perform call methods of this Thinlet.
	 */
	public Object parse(String path) throws IOException {
		InputStream in = getClass().getResourceAsStream(path);
		if (in == null) {
			throw new FileNotFoundException(path);
		}
		try {
			return build(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(), null);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(path + ": " + e.getMessage(), e);
		} finally {
			in.close();
		}
	}

	private Object build(Element element, Object root) {
		Object widget = create(element.getTagName());
		root = root == null ? widget : root;
		NamedNodeMap as = element.getAttributes();
		// selected (a checkbox's, or an index) and events wait until the children are there.
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < as.getLength(); i++) {
				String key = as.item(i).getNodeName(), value = as.item(i).getNodeValue();
				boolean bool = value.equals("true") || value.equals("false");
				if (pass != (EVENTS.indexOf(" " + key + " ") >= 0 || key.equals("selected") ? 1 : 0)) {
					continue;
				} else if (pass == 1 && !key.equals("selected")) {
					setMethod(widget, key, value, root, this);
				} else if (INTS.indexOf(" " + key + " ") >= 0 || key.equals("selected") && !bool) {
					setInteger(widget, key, Integer.parseInt(value.trim()));
				} else if (BOOLS.indexOf(" " + key + " ") >= 0 || key.equals("selected")) {
					setBoolean(widget, key, Boolean.valueOf(value).booleanValue());
				} else if (key.equals("halign")) {
					setChoice(widget, key, value);
				} else if (key.equals("icon")) {
					setIcon(widget, key, getIcon(value));
				} else {
					setString(widget, key, value);
				}
			}
			for (Node n = element.getFirstChild(); pass == 0 && n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					add(widget, build((Element) n, root));
				}
			}
		}
		return widget;
	}

	public void putProperty(Object widget, Object key, Object value) {
		Map properties = (Map) attrs(widget).get("properties");
		if (properties == null) {
			properties = new Hashtable();
			attrs(widget).put("properties", properties);
		}
		put(properties, key, value);
	}

	public Object getProperty(Object widget, Object key) {
		Map properties = (Map) attrs(widget).get("properties");
		return properties == null ? null : properties.get(key);
	}

	/** The selected row of a table, node of a tree, choice of a combobox. */
	public Object getSelectedItem(Object widget) {
		if (widget instanceof JTable) {
			return part(parts(widget), ((JTable) widget).getSelectedRow());
		} else if (widget instanceof JTree) {
			TreePath path = ((JTree) widget).getSelectionPath();
			return path == null ? null : path.getLastPathComponent();
		} else if (widget instanceof JComboBox) {
			Object selected = ((JComboBox) widget).getSelectedItem();
			return selected instanceof Item ? selected : null;
		}
		return null;
	}
}
