/*
 * Wraps an incoming IVideoPreloadConfig in two layers and returns the outer one, a
 * DefaultVideoPreloadConfig holding a VideoPreloadConfigDelegate. A hotfix patch that supports the
 * call supplies the result first.
 */
package com.ss.android.ugc.aweme.simkit.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfigInjectWrapper;
import com.ss.android.ugc.aweme.video.preload.api.a.DefaultVideoPreloadConfig;

public class SimPreloadConfigInjectWrapper implements IVideoPreloadConfigInjectWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IVideoPreloadConfig wrap(IVideoPreloadConfig iVideoPreloadConfig) {
        // Hotfix hook: an installed patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iVideoPreloadConfig}, this, changeQuickRedirect, false, 38207);
        if (result.isSupported) {
            return (IVideoPreloadConfig) result.result;
        }
        // The order fixes the layering: callers hold the DefaultVideoPreloadConfig, which holds
        // the delegate, which holds the original config. Swapping the two constructions would
        // change which layer callers reach first.
        VideoPreloadConfigDelegate videoPreloadConfig = new VideoPreloadConfigDelegate(iVideoPreloadConfig);
        IVideoPreloadConfig finalConfig = new DefaultVideoPreloadConfig(videoPreloadConfig);
        return finalConfig;
    }
}
