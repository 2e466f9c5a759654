/*
 * Decides whether half-chat mode applies by reading an integer group, cached through a lazy that
 * ImHalfChatGateLoader fills, and testing it against the two experiment group values.
 * isInHalfChatMode is the public entry, and getMode supplies the cached integer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImHalfChatGate {
    public static ChangeQuickRedirect quickRedirect;
    @com.bytedance.ies.abmock.annotations.ExperimentGroup
    public static int modeOne = 1;
    @com.bytedance.ies.abmock.annotations.ExperimentGroup
    public static int modeTwo = 2;
    public static final ImHalfChatGate instance = new ImHalfChatGate();
    public static final Lazy modeLazy = LazyKt.lazy(ImHalfChatGateLoader.INSTANCE);
    
    public static boolean isInHalfChatMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10402);
        // True for group 1 or 2; for example, 0 or 3 gives false. getMode is called up to twice,
        // but the lazy returns the same cached value both times.
        return (Boolean) (result.isSupported ? result.result : (instance.getMode() == modeOne
                || instance.getMode() == modeTwo));
    }
    
    private int getMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10403);
        // The first call that PatchProxy does not answer runs the loader; later calls unbox the
        // cached Integer.
        return (Integer) (result.isSupported ? result.result : modeLazy.getValue());
    }
}
