/*
 * Returns, boxed, the int that a_2.a().b gives for IntSettingConfigBeta. It has no fallback to
 * that class's constants, so a read error reaches whoever first calls getLevelValue.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntSettingConfigBetaProvider extends Lambda implements Function0 {
    public static final IntSettingConfigBetaProvider instance;

    static {
        instance = new IntSettingConfigBetaProvider();
    }

    public IntSettingConfigBetaProvider() {
        super(0);
    }

    public final int readLevel() {
        return a_2.a().b(IntSettingConfigBeta.class);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(readLevel());
    }
}
