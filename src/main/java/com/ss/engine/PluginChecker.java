package com.ss.engine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells whether an optional engine plugin (such as "net_speed") is installed. A plugin counts as
 * installed once it has been registered.
 */
public class PluginChecker {
    private static final Set<String> PLUGINS = Collections.synchronizedSet(new HashSet<String>());

    public static void register(String name) {
        PLUGINS.add(name);
    }

    public static boolean isAvailable(String name) {
        return PLUGINS.contains(name);
    }
}
