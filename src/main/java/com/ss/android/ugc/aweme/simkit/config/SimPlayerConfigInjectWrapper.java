/*
 * Wraps an incoming ISimPlayerConfig in a SimPlayerConfigDelegate and returns that wrapper. Before
 * that, it asks the hotfix PatchProxy, and an installed patch that supports the call supplies the
 * result instead. The delegate receives the given config through its constructor.
 */
package com.ss.android.ugc.aweme.simkit.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfigInjectWrapper;

public class SimPlayerConfigInjectWrapper implements ISimPlayerConfigInjectWrapper {
    /**
     * Passed to PatchProxy.proxy and never assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public ISimPlayerConfig wrap(ISimPlayerConfig iPlayerConfig) {
        // Hotfix hook: an installed patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iPlayerConfig}, this, changeQuickRedirect, false, 38173);
        if (result.isSupported) {
            return (ISimPlayerConfig) result.result;
        }
        // A new delegate is made on each call, so wrapping the same config twice yields two
        // distinct wrappers around it.
        ISimPlayerConfig simPlayerConfig = new SimPlayerConfigDelegate(iPlayerConfig);
        ISimPlayerConfig finalConfig = simPlayerConfig;

        return finalConfig;
    }
}
