/*
 * Compares the int stored for ImSimpleAbTest in AbSettingsManager with variant directly, without a
 * lazy, so each isEnabled call performs a fresh settings read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;

@Metadata
public final class ImSimpleAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSimpleAbTest INSTANCE = new ImSimpleAbTest();
    /**
     * Set to 1 by its initializer and again by the static block. Because it is read on every call,
     * a runtime change takes effect at the next isEnabled.
     */
    @AbGroup
    public static int variant = 1;

    static {
        variant = 1;
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10383);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // With variant 1, a stored 1 gives true and a stored 0 gives false.
        return AbSettingsManager.getInstance().getIntValue(ImSimpleAbTest.class) == variant;
    }
}
