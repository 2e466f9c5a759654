package com.bytedance.keva.ext;

import com.bytedance.keva.Keva;

/**
 * Repositories shared between processes. A repository here is the same preferences-backed Keva
 * as Keva.getRepo gives.
 */
public final class KevaMultiProcessCache {
    private KevaMultiProcessCache() {
    }

    public static Keva getRepoSync(String name) {
        return Keva.getRepo(name);
    }
}
