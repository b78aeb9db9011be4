package com.fenronor.ctl.tasks;

import com.fenronor.ctl.types.Opt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * The get-opts task: sets the properties that its opts name from the "cmd.line" property
 * (" -key value" per string, " -key" per true boolean), else from their defaults, and fails when
 * a required opt has no value.
 */
public class GetOptsTask extends Task {
    private final Opts opts = new Opts();

    public Opts createOpts() {
        return opts;
    }

    public void execute() throws BuildException {
        Map byParameter = new HashMap();
        for (Iterator iter = opts.list.iterator(); iter.hasNext();) {
            Opt opt = (Opt) iter.next();
            byParameter.put("-" + opt.getParameter(), opt);
        }
        Map values = parse(getProject().getProperty("cmd.line"), byParameter);
        for (Iterator iter = opts.list.iterator(); iter.hasNext();) {
            Opt opt = (Opt) iter.next();
            String value = (String) values.get(opt);
            if (null == value || value.length() == 0) {
                value = opt.getDefault();
            }
            if (null == value || value.length() == 0) {
                if (opt.getRequired()) {
                    throw new BuildException("required option -" + opt.getParameter() + " has no value", getLocation());
                }
            } else {
                getProject().setProperty(opt.getProperty(), value);
            }
        }
    }

    /**
     * A value runs from its key to the next known key, so it may hold spaces.
     */
    private Map parse(String cmdline, Map byParameter) {
        Map values = new HashMap();
        if (null == cmdline) {
            return values;
        }
        Opt current = null;
        StringBuffer value = null;
        for (StringTokenizer st = new StringTokenizer(cmdline); st.hasMoreTokens();) {
            String token = st.nextToken();
            Opt opt = (Opt) byParameter.get(token);
            if (null != opt) {
                if ("boolean".equals(opt.getType())) {
                    values.put(opt, "true");
                    current = null;
                } else {
                    current = opt;
                    value = new StringBuffer();
                    values.put(opt, "");
                }
            } else if (null != current) {
                value.append(value.length() > 0 ? " " : "").append(token);
                values.put(current, value.toString());
            }
        }
        return values;
    }

    /**
     * The nested opts element.
     */
    public static class Opts {
        private final List list = new ArrayList();

        public void addOpt(Opt opt) {
            list.add(opt);
        }
    }
}
