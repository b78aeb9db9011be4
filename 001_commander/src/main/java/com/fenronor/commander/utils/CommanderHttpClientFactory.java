package com.fenronor.commander.utils;

import com.talrorel.itnav.colony.Marshallable;

import java.util.Map;

/**
 * Creates the clients that send a bean to the Workbench server and read the bean it answers.
 */
public class CommanderHttpClientFactory {
    private static final CommanderHttpClientFactory instance = new CommanderHttpClientFactory();

    public static CommanderHttpClientFactory getInstance() {
        return instance;
    }

    public CommanderHttpClient getCommanderHttpClient(String url, String username, String password, Map params, Marshallable bean) {
        return new CommanderHttpClient(url, username, password, params, bean);
    }
}
