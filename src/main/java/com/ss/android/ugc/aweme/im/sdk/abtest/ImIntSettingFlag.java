/*
 * Wraps an int setting and derives a flag from it. getValue unboxes lazyValue, which
 * ImIntSettingFlagInit computes once from SettingsManager, and isEnabled tests that value for 1.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImIntSettingFlag {
    public static final ImIntSettingFlag instance;
    public static final Lazy lazyValue;
    public static ChangeQuickRedirect patchRedirect;

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10111);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Because this goes through getValue, a PatchProxy result for getValue also decides this
        // flag. A setting of 2 gives false.
        return getValue() == 1;
    }

    public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10112);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The Lazy holds a boxed Integer, so it is read through Number before unboxing.
        return ((Number) lazyValue.getValue()).intValue();
    }

    static {
        ImIntSettingFlag imIntSettingFlag = new ImIntSettingFlag();
        instance = imIntSettingFlag;
        lazyValue = LazyKt.lazy(ImIntSettingFlagInit.INSTANCE);
    }

}
