/*
 * Process-wide holder for the Application and the EditorContext that the rest of this package
 * reads through AVEnv.instance. Each accessor first calls PatchProxy.proxy and, when the result
 * isSupported, returns that result or skips its own body. setApplication must run before
 * setConfig, because setConfig immediately runs VESDKInitializer.initialize, which passes
 * getApplication() to VESDK.init.
 */
package com.ss.android.ugc.asve;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.context.EditorContext;

import kotlin.Metadata;

@Metadata
public final class AVEnv {
    /**
     * Static fields sit behind instance getters and setters, so every reference through
     * AVEnv.instance sees the same values.
     */
    public static Application application;
    public static EditorContext config;
    public static ChangeQuickRedirect quickRedirect;
    public static final AVEnv instance = new AVEnv();

    public static final String tag = "AS";

    public final EditorContext getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2);
        if (proxy.isSupported) {
            return (EditorContext) proxy.result;
        }
        return config;
    }

    public final Application getApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5);
        if (proxy.isSupported) {
            return (Application) proxy.result;
        }
        Application application2 = application;
        return application2;
    }

    public final void setApplication(Application application2) {
        if (!PatchProxy.proxy(new Object[]{application2}, this, quickRedirect, false, 3).isSupported) {
            application = application2;
        }
    }

    public final void setConfig(EditorContext editorContext) {
        if (!PatchProxy.proxy(new Object[]{editorContext}, this, quickRedirect, false, 4).isSupported) {
            config = editorContext;
            // The cache directory is made before initialize passes its absolute path to
            // VESDK.init. A later setConfig call replaces config, but initialize does nothing once
            // it has succeeded.
            editorContext.getCacheDirectory().mkdirs();
            VESDKInitializer.instance.initialize();
        }
    }
}
