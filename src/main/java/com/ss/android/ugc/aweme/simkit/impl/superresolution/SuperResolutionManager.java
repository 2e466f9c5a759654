/*
 * Process-wide IPlayerEventCallback that picks one strategy at construction and forwards events to
 * it. The constructor reads the common config once: a network config selects NetworkStrategy,
 * otherwise a strategy config selects SuperResolutionStrategy, otherwise no delegate is set.
 * getInstance returns the lazily built Holder instance. With no delegate, getRetryMode and onRetry
 * return 1 and the other events are dropped.
 */
package com.ss.android.ugc.aweme.simkit.impl.superresolution;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;

import java.util.List;

public class SuperResolutionManager implements IPlayerEventCallback {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Fixed after construction, so later config changes do not swap it; null when neither config
     * was present.
     */
    public IPlayerEventCallback delegate;

    public SuperResolutionManager() {
        if (ISimKitService.getInstance().getConfig().getCommonConfig().getNetworkConfig() != null) {
            // The network config wins when both configs are present.
            delegate = new NetworkStrategy();
        } else if (ISimKitService.getInstance().getConfig().getCommonConfig().getStrategyConfig() != null) {
            delegate = new SuperResolutionStrategy();
        }
    }

    public static IPlayerEventCallback getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 38837);
        if (result.isSupported) {
            return (IPlayerEventCallback) result.result;
        }
        // The JVM initializes Holder on first access, so the manager and its single config read
        // are created on the first getInstance call.
        return SuperResolutionManager.Holder.INSTANCE;
    }

    @Override
    public int getRetryMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38832);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        IPlayerEventCallback callback = this.delegate;
        if (callback == null) {
            // 1 is the retry mode reported when no strategy was chosen.
            return 1;
        } else {

            return callback.getRetryMode();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38834).isSupported) {
            return;
        }
        IPlayerEventCallback callback = this.delegate;
        if (callback == null) {
            return;
        } else {
            callback.onStart();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPreloadFinished(String vid, boolean isVideoModel, long videoSize, float bitrate, List<BitRateModel> selectedModelList) {
        // Primitive arguments are boxed before going to PatchProxy.
        if (PatchProxy.proxy(new Object[]{vid, new Byte(isVideoModel ? (byte) 1 : (byte) 0), new Long(videoSize), new Float(bitrate),
                selectedModelList}, this, changeRedirect, false, 38833).isSupported) {
            return;
        }
        IPlayerEventCallback callback = this.delegate;
        if (callback == null) {
            return;
        } else {
            callback.onPreloadFinished(vid, isVideoModel, videoSize, bitrate, selectedModelList);
        }
    }

    @Override
    public void onPreloadFailed(String vid, boolean isVideoModel, long videoSize, float bitrate, List<PlayConfig.StreamOptions> options) {
        if (PatchProxy.proxy(new Object[]{vid, new Byte(isVideoModel ? (byte) 1 : (byte) 0), new Long(videoSize), new Float(bitrate),
                options}, this, changeRedirect, false, 38831).isSupported) {
            return;
        }
        IPlayerEventCallback callback = this.delegate;
        if (callback == null) {
            return;
        } else {
            callback.onPreloadFailed(vid, isVideoModel, videoSize, bitrate, options);
        }
    }

    @Override
    public int onRetry(String vid, boolean isVideoModel, long videoSize, int retryIndex, String errorMessage, float currentProgress) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vid, new Byte(isVideoModel ? (byte) 1 : (byte) 0), new Long(videoSize),
                new Integer(retryIndex), errorMessage, new Float(currentProgress)}, this, changeRedirect, false, 38836);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        IPlayerEventCallback callback = this.delegate;
        // Uses the same fallback of 1 as getRetryMode when there is no delegate.
        return callback == null ? 1 : callback.onRetry(vid, isVideoModel, videoSize, retryIndex, errorMessage, currentProgress);
    }

    public static class Holder {
        public static final IPlayerEventCallback INSTANCE = new SuperResolutionManager();
    }
}
