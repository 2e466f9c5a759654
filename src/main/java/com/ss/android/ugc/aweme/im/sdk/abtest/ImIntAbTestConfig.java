/*
 * Holds an integer experiment value that ImIntAbTestConfigLoader loads once into lazyValue, plus
 * the group values abTestValue, fallbackValue and secondValue. The loader returns fallbackValue
 * when reading the setting throws, and getLazyValue exposes the cached result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImIntAbTestConfig {

    @AbGroup(isDefault = true)
    public static int abTestValue = 1;

    @AbGroup(isDefault = false)
    public static int fallbackValue = 1;

    @AbGroup(isDefault = false)
    public static int secondValue = 2;

    public static final ImIntAbTestConfig INSTANCE;

    public static final Lazy lazyValue;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A compile-time constant 0 returned by getDefaultValue; it is separate from fallbackValue,
     * which is what a failed load yields.
     */
    public static final int defaultValue = 0;

    static {
        INSTANCE = new ImIntAbTestConfig();
        abTestValue = 1;
        secondValue = 2;
        // fallbackValue copies abTestValue at class initialization, so both are 1. Changing
        // abTestValue later does not change fallbackValue.
        fallbackValue = abTestValue;
        // The loader runs on the first getLazyValue call, after this block has set fallbackValue.
        lazyValue = LazyKt.lazy(ImIntAbTestConfigLoader.INSTANCE);
    }

    public final int getLazyValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10590);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Unboxes the Integer held by the Lazy.
        return ((Number) lazyValue.getValue()).intValue();
    }

    public static final int getSecondValue() {
        return secondValue;
    }

    public static final int getDefaultValue() {
        return defaultValue;
    }
}
