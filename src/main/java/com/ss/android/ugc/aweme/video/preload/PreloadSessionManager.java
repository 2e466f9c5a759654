/*
 * Keeps up to 100 preload sessions keyed by a string and evicts the least recently used one when a
 * new key would exceed that count. Both lookup methods are synchronized on the shared INSTANCE,
 * and each returns null for a null or empty key.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.text.TextUtils;
import android.util.LruCache;

public class PreloadSessionManager {
    public LruCache<String, PreloadSession> sessionCache = new LruCache<>(100);

    public static class PreloadSession {
        public String key;
        public String sourceId;
        public int speed = -3;

        public static PreloadSession instance() {
            return new PreloadSession();
        }
    }

    public static PreloadSessionManager getInstance() {
        return INSTANCE;
    }

    public static final PreloadSessionManager INSTANCE = new PreloadSessionManager();

    /**
     * When no session exists, a new one is made with speed -3 and no sourceId. The session is put
     * back into the cache whether it was found or created.
     */
    public synchronized PreloadSession getOrCreateSession(String key) {
        PreloadSession retSession;
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        retSession = sessionCache.get(key);
        if (retSession == null) {
            retSession  = PreloadSession.instance();
            retSession.key = key;
            retSession.speed = -3;
        }
        sessionCache.put(key, retSession);
        return retSession;
    }

    public synchronized PreloadSession getSession(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return sessionCache.get(key);
    }
}
