package org.elnotor.utils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Properties;

/**
 * Helpers to nest one Properties set inside another under a key prefix, and to write a
 * Properties set as text.
 */
public class PropertiesUtil {

    /**
     * Writes the properties in the text form that Properties.load reads back.
     */
    public static String stringFromProperties(Properties properties) throws IOException {
        StringWriter writer = new StringWriter();
        properties.store(writer, null);
        return writer.toString();
    }

    /**
     * Reads the entries whose keys start with a prefix, without the prefix.
     */
    public static class PrefixProducer {
        private Properties properties;
        private String prefix;

        public PrefixProducer(Properties properties, String prefix) {
            this.properties = properties;
            this.prefix = prefix;
        }

        public Properties readProperties() {
            Properties props = new Properties();
            for (Iterator i = properties.keySet().iterator(); i.hasNext();) {
                String key = (String) i.next();
                if (key.startsWith(prefix)) {
                    props.setProperty(key.substring(prefix.length()), properties.getProperty(key));
                }
            }
            return props;
        }
    }

    /**
     * Adds entries to a Properties set, each key behind a prefix.
     */
    public static class PrefixAdder {
        private Properties properties;
        private String prefix;

        public PrefixAdder(Properties properties, String prefix) {
            this.properties = properties;
            this.prefix = prefix;
        }

        public void addProperties(Properties props) {
            for (Iterator i = props.keySet().iterator(); i.hasNext();) {
                String key = (String) i.next();
                properties.setProperty(prefix + key, props.getProperty(key));
            }
        }
    }
}
