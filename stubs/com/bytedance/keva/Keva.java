// Stand-in for the maker's key-value storage SDK (Keva): named repositories, one instance per
// name for the life of the process.
package com.bytedance.keva;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Keva {
    private static final Map<String, Keva> repos = new ConcurrentHashMap<>();

    private final String name;

    private Keva(String name) {
        this.name = name;
    }

    public static Keva getRepo(String name) {
        Keva repo = repos.get(name);
        if (repo == null) {
            repo = new Keva(name);
            Keva previous = repos.putIfAbsent(name, repo);
            if (previous != null) {
                repo = previous;
            }
        }
        return repo;
    }
}
