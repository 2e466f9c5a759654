package com.bytedance.ies.ugc.applog;

import com.ss.android.common.a_2;
import com.ss.android.common.applog.AppLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;

/**
 * Reads the app's identity from the context AppLog was given and keeps it as the params device
 * registration sends.
 */
@Metadata
public final class AppLogDelegate {
    public static final AppLogDelegate INSTANCE = new AppLogDelegate();
    private volatile Map<String, String> registerParams = Collections.emptyMap();

    private AppLogDelegate() {
    }

    /**
     * Rebuilds the params from the current context; before AppLog has a context they stay as they
     * were.
     */
    public final void prepare() {
        a_2 appContext = AppLog.getAppContext();
        if (appContext == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("aid", String.valueOf(appContext.getAid()));
        params.put("app_name", appContext.getAppName());
        params.put("channel", appContext.getChannel());
        params.put("version_name", appContext.getVersion());
        params.put("version_code", String.valueOf(appContext.getVersionCode()));
        params.put("update_version_code", String.valueOf(appContext.getUpdateVersionCode()));
        params.put("manifest_version_code", String.valueOf(appContext.getManifestVersionCode()));
        registerParams = params;
    }

    public static final Map<String, String> getRegisterParams(AppLogDelegate delegate) {
        return delegate.registerParams;
    }
}
