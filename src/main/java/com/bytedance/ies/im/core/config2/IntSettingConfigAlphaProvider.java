/*
 * Reads the int for IntSettingConfigAlpha and boxes it; getConfigValue unboxes it through Number.
 * Nothing here catches errors, so a failing read leaves the lazy unset and the next call retries.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntSettingConfigAlphaProvider extends Lambda implements Function0 {
    public static final IntSettingConfigAlphaProvider instance;

    static {
        instance = new IntSettingConfigAlphaProvider();
    }

    public IntSettingConfigAlphaProvider() {
        super(0);
    }

    public final int readConfigValue() {
        return d_2.a().b(IntSettingConfigAlpha.class);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(readConfigValue());
    }
}
