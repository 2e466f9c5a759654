/*
 * Holds three fixed mode constants and an integer mode that is read lazily, for use by other flag
 * code. AbMockSettingsLoader supplies the lazy value on the first getLazyMode call. AbTypeFlags
 * compares that value with getBaseMode and getCurrentMode.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbOption;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class AbMockSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    @AbOption(isDefault = true)
    public static final int baseMode;
    public static final AbMockSettings instance;
    @AbOption
    public static final int defaultMode = 1;
    @AbOption
    public static int currentMode;
    public static final Lazy lazyMode;

    static {
        baseMode = 0;
        currentMode = 2;
        AbMockSettings abMockSettings = new AbMockSettings();
        instance = abMockSettings;
        currentMode = 2;
        // NONE mode does no locking, so concurrent first reads may each run the loader. After the
        // first successful getValue, the result is cached.
        lazyMode = LazyKt.lazy(LazyThreadSafetyMode.NONE, AbMockSettingsLoader.INSTANCE);
    }

    public final int getBaseMode() {
        return baseMode;
    }

    public final int getCurrentMode() {
        return currentMode;
    }

    public final int getLazyMode() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // cached lazy value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33468);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) lazyMode.getValue()).intValue();
    }
}
