// Stand-in for the maker's resource cache SDK (Gecko; its update server is not reachable here):
// the directories on disk where the resources of each access key are kept.
package com.bytedance.geckox;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeckoStore {
    private static final GeckoStore INSTANCE = new GeckoStore();

    /**
     * Access key to the path of its resource directory.
     */
    public final Map<String, String> resourceDirs = new ConcurrentHashMap<>();

    public static GeckoStore getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the directory when missing and keeps it as the access key's resource directory.
     */
    public void register(String accessKey, File dir) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        resourceDirs.put(accessKey, dir.getAbsolutePath());
    }
}
