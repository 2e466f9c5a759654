/*
 * Keeps one process-wide VideoPreloader behind a shared lock. getInstance uses double-checked
 * locking on the volatile field, so readers skip the lock once a preloader exists. init always
 * builds a replacement, applies extraParams as headers when they were set beforehand, and
 * publishes it under the same lock.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;

public class PreloadRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Object lock = new Object();
    public static volatile VideoPreloader instance = null;
    public static Map<String, String> extraParams;

    public static VideoPreloader getInstance() {
        // Reads the volatile field once, so the null check and the return see the same reference.
        VideoPreloader current = instance;
        if (current != null) {
            return current;
        }
        synchronized (lock) {
            if (instance != null) {
                return instance;
            }
            instance = VideoPreloader.create();
            return instance;
        }
    }

    public static void init() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41031).isSupported) {
            synchronized (lock) {
                VideoPreloader created = VideoPreloader.create();
                if (extraParams != null) {
                    created.setHeaders(extraParams);
                }
                instance = created;
            }
        }
    }
}
