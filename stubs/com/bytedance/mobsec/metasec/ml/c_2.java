// Stand-in for the maker's MetaSec security SDK (not available): init and the manager lookup.
// The licence check stays in force, and nothing here can verify a licence: every licence is refused,
// so no config is taken.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static final Map<String, b_2> MANAGERS = new HashMap<>();

    private c_2() {
    }

    public static synchronized b_2 a(String appId) {
        b_2 manager = MANAGERS.get(appId);
        if (manager == null) {
            manager = new b_2(appId);
            MANAGERS.put(appId, manager);
        }
        return manager;
    }

    public static synchronized boolean a(Context context, a_2 config) {
        if (!isLicensed(config)) {
            return false;
        }
        b_2 manager = a(config.appId);
        manager.config = config;
        manager.token = config.token;
        return true;
    }

    static boolean isLicensed(a_2 config) {
        return false;
    }
}
