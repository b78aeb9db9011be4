package workbench;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talrorel.itnav.colony.wrap.TaskEntImpl;
import com.talrorel.itnav.colony.wrap.TaskQueryImpl;
import com.talrorel.itnav.colony.wrap.Wrapper;
import com.talrorel.mbuilder.colony.UploadResourceImpl;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Workbench server that the Commander console and Ant tasks call; the real server
 * can't be had. It listens on 127.0.0.1, checks HTTP Basic user and password (401 when wrong),
 * takes and answers beans as java.beans.XMLEncoder XML, sets its message in the
 * X-Response-Message header, and keeps everything in its data folder:
 * <ul>
 * <li>/find/tasks/List.do: the mapref URIs of the tasks in tasks.txt that match the query's project,
 * entity class and entity name.</li>
 * <li>/tasks/cmdr/Update.do: sets status and log message of a task in tasks.txt; Wrapper(Boolean).</li>
 * <li>/properties/ColonySetConstraint.do: stores the sent constraint in constraints/&lt;depot&gt;.properties.</li>
 * <li>/mbuilder/modules/colony/extResources/StoreText.do: stores an uploaded text under
 * resources/&lt;project&gt;/&lt;module mapref&gt;/&lt;path&gt;; Wrapper(Boolean.TRUE).</li>
 * <li>/do/graphs/Image: a plain PNG drawn from the query.</li>
 * </ul>
 * tasks.txt holds one task a line: project entityClass entityName maprefUri [status [log message]];
 * blank lines and lines starting with # are kept and skipped.
 */
public class WorkbenchServer implements HttpHandler {
    public static final String MESSAGE_HEADER = "X-Response-Message";

    private final File dataDir;
    private final String user;
    private final String password;
    private HttpServer server;

    public WorkbenchServer(File dataDir, String user, String password) {
        this.dataDir = dataDir;
        this.user = user;
        this.password = password;
    }

    /**
     * Arguments: port user password dataFolder.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            System.err.println("usage: WorkbenchServer port user password dataFolder");
            System.exit(2);
        }
        int port = new WorkbenchServer(new File(args[3]), args[1], args[2]).start(Integer.parseInt(args[0]));
        System.out.println("Workbench stand-in on http://127.0.0.1:" + port + ", data in " + new File(args[3]).getAbsolutePath());
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(auth)) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"workbench\"");
                answer(ex, 401, "wrong user or password", null, null);
                return;
            }
            String path = ex.getRequestURI().getPath();
            Map query = query(ex.getRequestURI().getRawQuery());
            if ("/find/tasks/List.do".equals(path)) {
                list(ex, (TaskQueryImpl) decode(ex.getRequestBody()));
            } else if ("/tasks/cmdr/Update.do".equals(path)) {
                update(ex, (TaskEntImpl) decode(ex.getRequestBody()));
            } else if ("/properties/ColonySetConstraint.do".equals(path)) {
                constraint(ex, (String) query.get("depot"), (Wrapper) decode(ex.getRequestBody()));
            } else if ("/mbuilder/modules/colony/extResources/StoreText.do".equals(path)) {
                storeText(ex, (UploadResourceImpl) decode(ex.getRequestBody()));
            } else if ("/do/graphs/Image".equals(path)) {
                image(ex, query);
            } else {
                answer(ex, 404, "no such path: " + path, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer(ex, 400, "request failed: " + e, null, null);
        } finally {
            ex.close();
        }
    }

    private void list(HttpExchange ex, TaskQueryImpl q) throws IOException {
        List results = new ArrayList();
        for (Iterator i = readTasks().iterator(); i.hasNext();) {
            String[] f = fields((String) i.next());
            if (null != f && f[0].equals(q.getProject()) && f[1].equals(q.getEntityClass()) && f[2].equals(q.getEntityName())) {
                results.add(f[3]);
            }
        }
        q.setResults(results);
        answer(ex, 200, results.size() + " tasks found", encode(q), "text/xml");
    }

    private void update(HttpExchange ex, TaskEntImpl t) throws IOException {
        List lines = readTasks();
        boolean found = false;
        for (int i = 0; i < lines.size(); i++) {
            String[] f = fields((String) lines.get(i));
            if (null != f && f[0].equals(t.getProject()) && f[3].equals(t.getMaprefUri())) {
                String status = null != t.getStatus() ? t.getStatus() : f.length > 4 ? f[4] : "Pending";
                String log = null != t.getLogMessage() ? t.getLogMessage().replaceAll("\\s+", " ") : f.length > 5 ? f[5] : "";
                lines.set(i, (f[0] + " " + f[1] + " " + f[2] + " " + f[3] + " " + status + " " + log).trim());
                found = true;
            }
        }
        if (found) {
            Files.write(new File(dataDir, "tasks.txt").toPath(), lines, StandardCharsets.UTF_8);
        }
        answer(ex, 200, found ? "task updated" : "no such task: " + t.getMaprefUri(), encode(new Wrapper(Boolean.valueOf(found))), "text/xml");
    }

    /**
     * Keeps the sent keys under "entityClass|propertyURI|"; a later constraint for the same
     * entity class and property replaces the earlier one.
     */
    private void constraint(HttpExchange ex, String depot, Wrapper wrap) throws IOException {
        if (null == depot) {
            answer(ex, 400, "depot parameter missing", null, null);
            return;
        }
        Properties sent = new Properties();
        sent.load(new StringReader((String) wrap.getValue()));
        String prefix = sent.getProperty("entityClass") + "|" + sent.getProperty("propertyURI") + "|";
        File file = new File(dataDir, "constraints/" + safe(depot) + ".properties");
        Properties stored = new Properties();
        if (file.exists()) {
            InputStream in = new FileInputStream(file);
            stored.load(in);
            in.close();
        }
        for (Iterator i = new ArrayList(stored.keySet()).iterator(); i.hasNext();) {
            String key = (String) i.next();
            if (key.startsWith(prefix)) {
                stored.remove(key);
            }
        }
        for (Iterator i = sent.keySet().iterator(); i.hasNext();) {
            String key = (String) i.next();
            stored.setProperty(prefix + key, sent.getProperty(key));
        }
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        stored.store(out, "constraints of depot " + depot);
        out.close();
        answer(ex, 200, "constraint stored for depot " + depot, null, null);
    }

    private void storeText(HttpExchange ex, UploadResourceImpl r) throws IOException {
        File base = new File(dataDir, "resources/" + safe(r.getProject()) + "/" + safe(r.getMaprefUri())).getCanonicalFile();
        File file = new File(base, r.getExtResourcesPath()).getCanonicalFile();
        if (!file.toPath().startsWith(base.toPath()) || file.equals(base)) {
            answer(ex, 400, "path outside the module: " + r.getExtResourcesPath(), null, null);
            return;
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), r.getExtResourceContent());
        answer(ex, 200, "stored " + r.getExtResourceContent().length + " bytes in " + file, encode(new Wrapper(Boolean.TRUE)), "text/xml");
    }

    /**
     * The object in the middle, one ring of neighbours for each step of proximity.
     */
    private void image(HttpExchange ex, Map q) throws IOException {
        int proximity = Integer.parseInt((String) q.get("proximity"));
        String mapref = String.valueOf(q.get("maprefUri"));
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 400);
        for (int p = proximity; p >= 1; p--) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawOval(200 - 50 * p, 200 - 50 * p, 100 * p, 100 * p);
            for (int n = 0; n < 4 * p; n++) {
                double a = 2 * Math.PI * n / (4 * p);
                int x = 200 + (int) (50 * p * Math.cos(a)), y = 200 + (int) (50 * p * Math.sin(a));
                g.drawLine(200, 200, x, y);
                g.setColor(Color.GRAY);
                g.fillOval(x - 5, y - 5, 10, 10);
                g.setColor(Color.LIGHT_GRAY);
            }
        }
        g.setColor("true".equals(q.get("internalView")) ? Color.ORANGE : Color.BLUE);
        g.fillOval(188, 188, 24, 24);
        g.setColor(Color.BLACK);
        g.drawString(q.get("entityClass") + " " + mapref.substring(mapref.lastIndexOf('#') + 1), 10, 20);
        g.drawString("proximity " + proximity + ", " + ("true".equals(q.get("internalView")) ? "internal" : "external") + " view", 10, 390);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        answer(ex, 200, "graph of " + mapref, out.toByteArray(), "image/png");
    }

    /**
     * Without a body, an error answers its message as plain text and a success answers nothing.
     */
    private void answer(HttpExchange ex, int status, String message, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set(MESSAGE_HEADER, message.replaceAll("\\s+", " "));
        if (null == body) {
            body = 200 == status ? new byte[0] : message.getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private List readTasks() throws IOException {
        File file = new File(dataDir, "tasks.txt");
        return file.exists() ? new ArrayList(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) : new ArrayList();
    }

    /**
     * A task line's fields, or null for a blank or # line or one with fewer than four fields.
     */
    private static String[] fields(String line) {
        String[] f = line.trim().split("\\s+", 6);
        return line.trim().startsWith("#") || f.length < 4 ? null : f;
    }

    /**
     * A name as one plain folder or file name.
     */
    private static String safe(String name) {
        return String.valueOf(name).replaceAll("[^\\w.-]|^\\.", "_");
    }

    private static Map query(String raw) {
        Map map = new HashMap();
        if (null != raw) {
            String[] pairs = raw.split("&");
            for (int i = 0; i < pairs.length; i++) {
                int eq = pairs[i].indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pairs[i].substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pairs[i].substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private Object decode(InputStream in) throws IOException {
        XMLDecoder d = new XMLDecoder(new ByteArrayInputStream(in.readAllBytes()), null, null, getClass().getClassLoader());
        try {
            return d.readObject();
        } finally {
            d.close();
        }
    }

    private static byte[] encode(Object bean) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLEncoder e = new XMLEncoder(out);
        e.writeObject(bean);
        e.close();
        return out.toByteArray();
    }
}
