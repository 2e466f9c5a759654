/*
 * Exposes a second integer experiment mode, loaded once by ImSpringModeLoader through modeLazy and
 * cached for the process. isEnabled reduces it to a boolean by testing for 1, so 0, 2 or any other
 * number all read as disabled.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSpringModeHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringModeHelper instance = new ImSpringModeHelper();
    public static final Lazy modeLazy = LazyKt.lazy(ImSpringModeLoader.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10650);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getMode() != 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unboxes the cached Integer through Number; the first call triggers the ExperimentManager
     * query.
     */
    public final int getMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10649);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) modeLazy.getValue()).intValue();
    }
}
