/*
 * Answers mode checks by comparing an integer from b_2.a().a(ImFeatureGate2.class). isEnabled
 * reads enabledDelegate, a Kotlin lazy over EnabledProvider, which calls back through
 * checkModeActive into isModeActive. disabledDelegate is built the same way from DisabledProvider
 * and checkModeDefault. Because lazy caches its first result, isEnabled keeps returning that
 * answer even if the looked-up value or mode later changes.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.a.a_2;

import imsaas.com.bytedance.a.a.b_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImFeatureGate2 {
    public static ChangeQuickRedirect patchRedirect;
    public static final ImFeatureGate2 INSTANCE;
    @a_2(a = true)
    public static final int MODE_OFF = 0;
    @a_2
    public static final int MODE_ON = 2;
    public static final Lazy enabledDelegate;
    public static final Lazy disabledDelegate;
    /**
     * Target of the equality test in isModeDefault; set to 1 here and again in the static block.
     */
    @a_2
    public static int mode = 1;

    private final boolean isModeActive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10944);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            int _mode = b_2.a().a(ImFeatureGate2.class);
            // Example: a looked-up 2 or 1 gives true, and 0 or any negative value gives false.
            if (_mode > MODE_OFF) {
                return true;
            }
            return false;
        }
    }

    static {
        final ImFeatureGate2 imFeatureGate2 = new ImFeatureGate2();
        INSTANCE = imFeatureGate2;
        ImFeatureGate2.mode = 1;
        // The lazy defers EnabledProvider until the first getValue, so no lookup runs during class
        // initialization.
        enabledDelegate = LazyKt.lazy(EnabledProvider.INSTANCE);
        disabledDelegate = LazyKt.lazy(DisabledProvider.INSTANCE);
    }

    private final boolean isModeDefault() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10940);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            int _mode = b_2.a().a(ImFeatureGate2.class);
            // Example: a looked-up 1 gives true, but 2 gives false here even though isModeActive
            // returns true for it.
            return _mode == mode;
        }
    }

    /**
     * A static bridge that the provider classes call to reach the private check on the given
     * instance.
     */
    public static final boolean checkModeActive(ImFeatureGate2 imFeatureGate2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imFeatureGate2}, null, patchRedirect, true, 10941);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return imFeatureGate2.isModeActive();
        }
    }

    public static final boolean checkModeDefault(ImFeatureGate2 imFeatureGate2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imFeatureGate2}, null, patchRedirect, true, 10943);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return imFeatureGate2.isModeDefault();
        }
    }

    public final boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10942);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            Lazy lazy = enabledDelegate;
            Object value = lazy.getValue();
            return (Boolean) value;
        }
    }
}
