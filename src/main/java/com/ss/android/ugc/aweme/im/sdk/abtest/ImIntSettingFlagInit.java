/*
 * Reads the int setting keyed by ImIntSettingFlag.class for ImIntSettingFlag.lazyValue. invoke
 * boxes load's int so the Lazy can hold it, and ImIntSettingFlag.getValue unboxes it again.
 * INSTANCE is the initializer given to LazyKt.lazy, so the read normally runs once per process.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImIntSettingFlagInit extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImIntSettingFlagInit INSTANCE;

    static {
        ImIntSettingFlagInit singleton = new ImIntSettingFlagInit();
        INSTANCE = singleton;
    }

    public ImIntSettingFlagInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return load();
    }

    public final int load() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10110);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The raw int is returned here; the test against 1 happens in ImIntSettingFlag.isEnabled.
        return SettingsManager.getInstance().getIntValue(ImIntSettingFlag.class);
    }

}
