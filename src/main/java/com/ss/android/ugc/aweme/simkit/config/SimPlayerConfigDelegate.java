/*
 * Wraps another ISimPlayerConfig and answers each interface call in two steps: the call is first
 * offered to PatchProxy.proxy with the static changeQuickRedirect and an int constant that differs
 * per method, and the proxy's result is returned when isSupported is set; otherwise the wrapped
 * delegate answers. Most methods return the delegate's answer unchanged. The monitor, engine
 * config, default source, network provider and cache strategy getters replace a null answer with a
 * shared default. getCachedVideo never consults the delegate: it asks the common player event
 * listener for a level and writes the outcome onto the matching Session.
 */
package com.ss.android.ugc.aweme.simkit.config;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.PlayerSetting;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.StateChangeListener;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.BitrateEventDispatcher;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.BitrateSelector;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.playerkit.engine.config.PlayerLogger;
import com.ss.android.ugc.playerkit.engine.config.PlayerOptions;
import com.ss.android.ugc.playerkit.engine.config.PlayerTrackConfig;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * Keeps no state of its own besides the wrapped config, so apart from the null fallbacks and
 * getCachedVideo, every answer comes from the proxy or from the object passed to the constructor.
 */
@Metadata
public final class SimPlayerConfigDelegate implements ISimPlayerConfig {
    /**
     * Static, so this one value is handed to the PatchProxy.proxy call in every method of every
     * instance of this wrapper.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set only by the constructor, which does not check it for null; with a null
     * delegate, every call the proxy does not handle throws NullPointerException.
     */
    public final ISimPlayerConfig delegate;

    @Override
    public boolean isBlockedUrl(String url) {
        // url goes into the argument array unchanged, null included, and the same reference is
        // then passed to the delegate.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 38204);
        if (result.isSupported) {
            // The cast unboxes result.result, so a proxy that reports isSupported must hand back a
            // non-null Boolean; a null throws NullPointerException and another type throws
            // ClassCastException.
            return (Boolean) result.result;
        }
        return delegate.isBlockedUrl(url);
    }

    @Override
    public ISimPlayerConfig.PlayerSettings getPlayerSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38190);
        if (result.isSupported) {
            return (ISimPlayerConfig.PlayerSettings) result.result;
        }
        // No null fallback here: a null PlayerSettings from the delegate reaches the caller,
        // unlike getEngineConfig and getMonitor below.
        return delegate.getPlayerSettings();
    }

    @Override
    public int getConcurrency() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38197);
        if (result.isSupported) {
            // Same unboxing rule as above, but for Integer: a handled call must yield a non-null
            // Integer.
            return (Integer) result.result;
        }
        // The delegate's value is passed on without range checks, so zero or a negative
        // concurrency reaches callers as-is.
        return delegate.getConcurrency();
    }

    @Override
    public boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38187);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isEnabled();
    }

    @Override
    public boolean isLoopPlay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38176);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isLoopPlay();
    }

    @Override
    public boolean isForceHttps() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38179);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isForceHttps();
    }

    @Override
    public int getMaxCacheCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38205);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Like getConcurrency, the count is not clamped; a zero or negative value from the
        // delegate is returned unchanged.
        return delegate.getMaxCacheCount();
    }

    @Override
    public boolean isDebugMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38189);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isDebugMode();
    }

    @Override
    public boolean isHardwareEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38199);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isHardwareEnabled();
    }

    @Override
    public boolean isMuteOnStart() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38203);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isMuteOnStart();
    }

    @Override
    public PlayerLogger getMonitor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38178);
        if (result.isSupported) {
            return (PlayerLogger) result.result;
        }
        // The delegate is asked first; a null monitor is replaced by the monitor of
        // DefaultSimPlayerConfig.INSTANCE, so this returns null only if that default does.
        PlayerLogger monitor = delegate.getMonitor();
        if (monitor != null) {
            return monitor;
        }
        return DefaultSimPlayerConfig.INSTANCE.getMonitor();
    }

    @Override
    public PlayerOptions getEngineConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38192);
        if (result.isSupported) {
            return (PlayerOptions) result.result;
        }
        // The same null fallback as getMonitor, this time to the default engine options.
        PlayerOptions engineConfig = delegate.getEngineConfig();
        if (engineConfig != null) {
            return engineConfig;
        }
        return DefaultSimPlayerConfig.INSTANCE.getEngineConfig();
    }

    @Override
    public ExtendedPlayListener getNetworkProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38184);
        if (result.isSupported) {
            return (ExtendedPlayListener) result.result;
        }
        // A null provider falls back to BitrateEventDispatcher.INSTANCE. Every wrapper whose
        // config supplies none therefore returns that one shared object.
        ExtendedPlayListener listener = delegate.getNetworkProvider();
        if (listener != null) {
            return listener;
        }
        return BitrateEventDispatcher.INSTANCE;
    }

    @Override
    public StateChangeListener getCacheStrategy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38196);
        if (result.isSupported) {
            return (StateChangeListener) result.result;
        }
        // A null listener falls back to the shared BitrateSelector.INSTANCE, the counterpart of
        // the BitrateEventDispatcher fallback above.
        StateChangeListener listener = delegate.getCacheStrategy();
        if (listener != null) {
            return listener;
        }
        return BitrateSelector.INSTANCE;
    }

    @Override
    public PlayerTrackConfig getDefaultSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38195);
        if (result.isSupported) {
            return (PlayerTrackConfig) result.result;
        }
        // A null answer falls back to the default source;
        // VideoPreloadConfigDelegate.getPreloadSource falls back to this same getDefaultSource
        // call.
        PlayerTrackConfig trackConfig = delegate.getDefaultSource();
        if (trackConfig != null) {
            return trackConfig;
        }
        return DefaultSimPlayerConfig.INSTANCE.getDefaultSource();
    }

    /**
     * Stores the reference as given, with no copy and no validation, so later changes inside the
     * wrapped object show through this wrapper.
     */
    public SimPlayerConfigDelegate(ISimPlayerConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getCachePath(Context context) {
        // context reaches the proxy and then, unchanged, the delegate; the returned path,
        // including a possible null, is whatever the delegate gives.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38174);
        if (result.isSupported) {
            return (String) result.result;
        }
        return delegate.getCachePath(context);
    }

    @Override
    public boolean isInWhitelist(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 38202);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isInWhitelist(url);
    }

    /**
     * This builds a fresh ProcessUrlData instead of asking the wrapped config. The only field set
     * here is isOpenSuperResolution, and the outcome is also recorded on the session for key.
     */
    @Override
    public ProcessUrlData getCachedVideo(String key, boolean checkSuperResolution, long duration) {
        // The boolean is boxed as a Byte of 1 or 0 and duration as a Long; every method here packs
        // its primitive arguments the same way before calling the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Byte(checkSuperResolution ? (byte) 1 : (byte) 0), new Long(duration)},
                this, changeQuickRedirect, false, 38177);
        if (result.isSupported) {
            return (ProcessUrlData) result.result;
        }
        ProcessUrlData data = new ProcessUrlData();
        // Looked up on every call, even when checkSuperResolution is false; a null listener is
        // allowed and is treated like a skipped check.
        IPlayerEventCallback callback = ISimKitService.getInstance().getConfig().getCommonConfig().getPlayerEventListener();
        int level;
        // Worked values: a level of 100 sets isOpenSuperResolution to true. Any other level, for
        // example 3, leaves it false. Skipping the check gives level 1.
        if (checkSuperResolution && callback != null) {
            // The listener's return value becomes the level directly; key and duration pass
            // through from the caller, while the other arguments are fixed.
            level = callback.onRetry(key, true, duration, 0, "", 1.0F);
            // 100 marks that super resolution is switched on
            if (level == 100) {
                data.isOpenSuperResolution = true;
            }
        } else {
            level = 1;
        }
        // The session is looked up by the same key. If none exists, nothing is recorded, but data
        // is still returned with its flag set.
        Session session = SessionManager.getInstance().getSession(key);
        if (session != null) {
            // isOpenSuperResolution is true only when level is 100, so this stores level in every
            // case. The session gets 100 and true, 3 and false, or 1 and false when the check was
            // skipped.
            session.preSuperResolution = data.isOpenSuperResolution ? 100 : level;
            session.isOpenSuperResolution = data.isOpenSuperResolution;
        }
        // The returned object carries only isOpenSuperResolution as set above; its other fields
        // keep the values ProcessUrlData's constructor gives them.
        return data;
    }

    @Override
    public PlaySource createPlayer(String key, DubbingProvider provider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, provider}, this, changeQuickRedirect, false, 38194);
        if (result.isSupported) {
            return (PlaySource) result.result;
        }
        // The key and provider go to the proxy and then to the delegate in the same order; a null
        // PlaySource from the delegate is not replaced.
        return delegate.createPlayer(key, provider);
    }

    @Override
    public PlayerSetting createRenderer(boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                38185);
        if (result.isSupported) {
            return (PlayerSetting) result.result;
        }
        // flag is boxed for the proxy, but the delegate receives the original primitive, so the
        // two always see the same value.
        return delegate.createRenderer(flag);
    }

    @Override
    public MediaModel2 createMediaSource(MediaModel2.PlayerConfigEntry request, boolean flag, boolean extraFlag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request, new Byte(flag ? (byte) 1 : (byte) 0),
                new Byte(extraFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38201);
        if (result.isSupported) {
            return (MediaModel2) result.result;
        }
        // Both flags reach the delegate in the order in which they were boxed for the proxy.
        return delegate.createMediaSource(request, flag, extraFlag);
    }

    @Override
    public PlayItem createPlayRequest(MediaSource source, MediaModel2.PlayerConfigEntry request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, request}, this, changeQuickRedirect, false, 38191);
        if (result.isSupported) {
            return (PlayItem) result.result;
        }
        return delegate.createPlayRequest(source, request);
    }

    @Override
    public void initWithConfig(Context context, String event, JSONObject data) {
        // For void methods the proxy's result value is ignored; isSupported alone decides whether
        // the delegate is skipped, so a handled call never reaches delegate.initWithConfig.
        if (PatchProxy.proxy(new Object[]{context, event, data}, this, changeQuickRedirect, false, 38183).isSupported) {
            return;
        }
        delegate.initWithConfig(context, event, data);
    }

    @Override
    public void reportPlayEvent(String key, long time, String source, boolean flag, boolean extraFlag) {
        if (PatchProxy.proxy(new Object[]{key, new Long(time), source, new Byte(flag ? (byte) 1 : (byte) 0),
                new Byte(extraFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38181).isSupported) {
            return;
        }
        delegate.reportPlayEvent(key, time, source, flag, extraFlag);
    }

    @Override
    public void reportStatus(String key, String type, String message, String extra) {
        if (PatchProxy.proxy(new Object[]{key, type, message, extra}, this, changeQuickRedirect, false, 38175).isSupported) {
            return;
        }
        // All four strings are forwarded as received, nulls included; this wrapper adds nothing to
        // the report.
        delegate.reportStatus(key, type, message, extra);
    }

    @Override
    public boolean isPreloadable(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38193);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isPreloadable(item);
    }

    /**
     * reportPlayResult has the same parameter list and argument packing as reportPlayEvent; the
     * two differ only in the proxy constant and in which delegate method they call.
     */
    @Override
    public void reportPlayResult(String key, long time, String source, boolean flag, boolean extraFlag) {
        if (PatchProxy.proxy(new Object[]{key, new Long(time), source, new Byte(flag ? (byte) 1 : (byte) 0),
                new Byte(extraFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38182).isSupported) {
            return;
        }
        delegate.reportPlayResult(key, time, source, flag, extraFlag);
    }

    @Override
    public boolean canPreload(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38186);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // canPreload and isPreloadable each forward the same PlayItem to their own delegate
        // method; this wrapper does not combine their answers.
        return delegate.canPreload(item);
    }

    @Override
    public int getPreloadPriority() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38198);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The priority is returned as the delegate gives it, with no range check or default.
        return delegate.getPreloadPriority();
    }

    @Override
    public boolean isSkipFirstFrame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38188);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The proxy and delegate are asked afresh on each call, since nothing is cached here; a
        // changed delegate answer shows up on the next call.
        return delegate.isSkipFirstFrame();
    }
}
