package com.fenronor.commander.console;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;

import thinlet.Thinlet;

/**
 * A tree of a folder's files beside a text area that edits the open file; Save writes it back.
 */
public class FileBrowser extends Thinlet {
    /**
     * The tree of the folder's files; each node is named by its file's absolute path.
     */
    protected Object tree;
    private Object root;
    private File file;

    public FileBrowser(File dir) throws IOException {
        add(parse("file-browser.xml"));
        tree = find("tree");
        openDir(dir);
    }

    /**
     * Shows the folder's files in the tree, in place of the folder shown before.
     */
    public void openDir(File dir) throws FileNotFoundException {
        if (!dir.isDirectory()) {
            throw new FileNotFoundException(dir.getAbsolutePath());
        }
        if (null != root) {
            remove(root);
        }
        root = createNode(dir);
        add(tree, root);
        setBoolean(root, "expanded", true);
    }

    private Object createNode(File f) {
        Object node = create("node");
        setString(node, "text", f.getName());
        setString(node, "name", f.getAbsolutePath());
        File[] files = f.listFiles();
        if (null != files) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                add(node, createNode(files[i]));
            }
        }
        return node;
    }

    /**
     * Reads the file into the text area; a folder is not opened.
     */
    public void open(File f) {
        if (!f.isFile()) {
            return;
        }
        try {
            setString(find("editor"), "text", readerToString(new FileReader(f)));
        } catch (IOException e) {
            ErrorDialog.newDialog(this, "Cannot open " + f.getAbsolutePath(), e);
            return;
        }
        file = f;
        setString(find("fileLabel"), "text", f.getName());
        setBoolean(find("saveButton"), "enabled", true);
    }

    /**
     * Opens the file of a tree node.
     */
    public void open(Thinlet thinlet, Object tree, Object node) {
        if (null != node) {
            open(new File(thinlet.getString(node, "name")));
        }
    }

    public File getFile() {
        return file;
    }

    /**
     * Writes the text area back to the open file.
     */
    public void save(Object button) {
        try {
            Writer out = new FileWriter(file);
            try {
                out.write(getString(find("editor"), "text"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            ErrorDialog.newDialog(this, "Cannot save " + file.getAbsolutePath(), e);
        }
    }

    /**
     * Reads the reader to its end and closes it.
     */
    public String readerToString(Reader reader) throws IOException {
        StringBuffer sb = new StringBuffer();
        char[] buf = new char[4096];
        try {
            for (int n = reader.read(buf); n >= 0; n = reader.read(buf)) {
                sb.append(buf, 0, n);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }
}
