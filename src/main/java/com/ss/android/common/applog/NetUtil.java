package com.ss.android.common.applog;

import com.bytedance.bdinstall.InstallEnv;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Common request params of the legacy log client, taken from the log SDK.
 */
public final class NetUtil {
    private static final Map<String, String> customParams = new ConcurrentHashMap<>();
    private static volatile IExtraParams extraParams;

    /**
     * Gives more params for each request, asked afresh every time.
     */
    public interface IExtraParams {
        HashMap<String, String> getExtrparams(InstallEnv installEnv);
    }

    private NetUtil() {
    }

    /**
     * Puts the common params (app, version, device and, with withIid, install ids) into params.
     */
    public static void a(Map<String, String> params, boolean withIid) {
        com.bytedance.applog.a_2.a(null, params, withIid, null);
        params.putAll(customParams);
        IExtraParams provider = extraParams;
        if (provider != null) {
            Map<String, String> extra = provider.getExtrparams(new InstallEnv(params, withIid));
            if (extra != null) {
                params.putAll(extra);
            }
        }
    }

    public static void setExtraParams(IExtraParams provider) {
        extraParams = provider;
    }

    /**
     * Adds a param that every later call of a(params, withIid) puts in as well, over the common
     * one of the same name.
     */
    public static void a(String key, String value) {
        if (key != null && value != null) {
            customParams.put(key, value);
        }
    }
}
