/*
 * Reads an integer experiment mode once through modeLazy and ImSpringCheckerModeLoader, then tests
 * it for equality with 0, 1 and 2. Each test goes through getMode, so all three see the same
 * cached value for the life of the process. A mode outside 0 to 2 makes all three tests false.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSpringModeChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringModeChecker instance = new ImSpringModeChecker();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first readers still cause a single
     * ExperimentManager query.
     */
    public static final Lazy modeLazy = LazyKt.lazy(ImSpringCheckerModeLoader.INSTANCE);

    public final int getMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10654);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) modeLazy.getValue()).intValue();
    }

    /**
     * Example: if ExperimentManager yields 3, getMode returns 3, and isModeZero, isModeOne and
     * isModeTwo all return false.
     */
    public final boolean isModeZero() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10655);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getMode() != 0) {
            return false;
        } else {
            return true;
        }
    }

    public final boolean isModeOne() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10652);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getMode() != 1) {
            return false;
        } else {
            return true;
        }
    }

    public final boolean isModeTwo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10653);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (getMode() != 2) {
            return false;
        } else {
            return true;
        }
    }
}
