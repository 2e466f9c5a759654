/*
 * Reports whether the experiment value kept in AbSettingsManager under this class is exactly 1,
 * reading it fresh on each call with no caching.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;

@Metadata
public final class ImVariantOneCheck {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImVariantOneCheck instance = new ImVariantOneCheck();

    public final boolean isVariantOne() {
        boolean defaultValue = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10680);
        boolean result;
        if (proxy.isSupported) {
            result = ((Boolean)proxy.result).booleanValue();
        } else {
            result = defaultValue;
            // Every value other than 1, including 0, 2 and negative values, gives false; a
            // supported PatchProxy result bypasses the lookup.
            if (AbSettingsManager.getInstance().getIntValue(ImVariantOneCheck.class) == 1) {
                result = true;
            }
        }

        return result;
    }
}
