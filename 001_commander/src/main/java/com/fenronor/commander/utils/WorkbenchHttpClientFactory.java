package com.fenronor.commander.utils;

import java.util.Map;

/**
 * Creates the clients that ask the Workbench server for plain data, such as a graph image.
 */
public class WorkbenchHttpClientFactory {
    private static final WorkbenchHttpClientFactory instance = new WorkbenchHttpClientFactory();

    public static WorkbenchHttpClientFactory getInstance() {
        return instance;
    }

    public WorkbenchHttpClient getWorkbenchHttpClient(String url, String username, String password, Map query) {
        return new WorkbenchHttpClient(url, username, password, query);
    }
}
