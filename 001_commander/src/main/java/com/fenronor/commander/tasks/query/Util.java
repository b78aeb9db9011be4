package com.fenronor.commander.tasks.query;

import org.elnotor.depo.map.vocabulary.Types;

/**
 * Helpers for the names that the tasks send to the server.
 */
public class Util {

    /**
     * A bare name resolves in the DepOnt namespace (Types.NS); a full URI (one with a scheme,
     * such as http:) stays as it is.
     */
    public static String resolveUriWithPrefix(String name) {
        return name.indexOf(':') >= 0 ? name : Types.NS + name;
    }
}
