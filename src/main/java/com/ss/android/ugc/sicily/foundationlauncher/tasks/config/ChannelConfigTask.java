/*
 * Startup task that fills in the app's build facts. run builds an AppConfig through
 * AppConfig.factory with a ConfigBuilder and gives it to AppInfo2. It then sets the API host from
 * a system property and initialises AppContextManager with the application. ConfigBuilder calls
 * back into this class through access$getChannel to read the packaged channel, which falls back to
 * a default name when none is packaged.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.config;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ug.sdk.channel.ChannelReader;
import com.ss.android.ugc.sicily.app.AppConfig;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

@Metadata
public final class ChannelConfigTask {
    public static final ChannelConfigTask INSTANCE = new ChannelConfigTask();
    public static ChangeQuickRedirect patchRedirect;

    public void run(Application application) {
        if (!PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 50109).isSupported) {
            AppConfig.AppConfigFactory companion = AppConfig.factory;
            AppInfo2.instance.configure(companion.createConfig(application, new ConfigBuilder(application)));
            // The API host; a run points it elsewhere (e.g. at this machine) with -Dsicily.api.host.
            AppInfo2.setStringHolderValue(System.getProperty("sicily.api.host", "api.example"));
            // The shared ugc modules read the context and these build facts through AppContextManager.
            AppContextManager.init(application);
        }
    }

    /**
     * Private, so ConfigBuilder reaches it only through access$getChannel.
     */
    private final String fetchChannel(Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 50108);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = ChannelReader.getChannel(application);
        // Null and empty both fall through to the default; for example a packaged channel "beta"
        // is returned unchanged, while a missing one gives "update".
        if (str != null && str.length() > 0 && str != null) {
            return str;
        }
        // No packaged channel: use the default one.
        return "update";
    }

    /**
     * Static bridge that lets ConfigBuilder call the private fetchChannel; it passes null as the
     * PatchProxy target and true to mark the call as static.
     */
    public static final String access$getChannel(ChannelConfigTask task, Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, application}, null, patchRedirect, true, 50110);
        if (result.isSupported) {
            return (String) result.result;
        }
        return task.fetchChannel(application);
    }
}
