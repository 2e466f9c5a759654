/*
 * Exposes a lazily created singleton that hands out the preload configuration. setConfig wraps the
 * given config in DefaultVideoPreloadConfig and stores it in a static field shared by all callers.
 * Until that happens, getConfig builds a new wrapper on each call: the injected
 * IVideoPreloadConfig is first passed through the injected IVideoPreloadConfigInjectWrapper.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.api.a.DefaultVideoPreloadConfig;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

public class VideoPreloadManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IVideoPreloadConfig config;

    /**
     * The holder class defers creating the instance until first access, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static VideoPreloadManager2 INSTANCE = new VideoPreloadManager2();
    }

    private VideoPreloadManager2() {
    }

    public static VideoPreloadManager2 getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40850);
        return proxy.isSupported ? (VideoPreloadManager2) proxy.result : SingletonHolder.INSTANCE;
    }

    public IVideoPreloadConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40851);
        if (proxy.isSupported) {
            return (IVideoPreloadConfig) proxy.result;
        }
        IVideoPreloadConfig iVideoPreloadConfig = config;
        if (iVideoPreloadConfig == null) {
            return new DefaultVideoPreloadConfig(InjectedConfigManager.getConfig(IVideoPreloadConfigInjectWrapper.class).wrap(InjectedConfigManager.getConfig(IVideoPreloadConfig.class)));
        }
        return iVideoPreloadConfig;
    }

    public void setConfig(IVideoPreloadConfig iVideoPreloadConfig) {
        if (!PatchProxy.proxy(new Object[]{iVideoPreloadConfig}, this, changeQuickRedirect, false, 40852).isSupported) {
            // Even a null argument leaves config non-null, so after any setConfig call getConfig
            // no longer falls back to the injected config.
            config = new DefaultVideoPreloadConfig(iVideoPreloadConfig);
        }
    }
}
