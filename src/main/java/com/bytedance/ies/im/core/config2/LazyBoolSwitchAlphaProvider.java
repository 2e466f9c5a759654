/*
 * Boxes the boolean that d_2.a().a returns for LazyBoolSwitchAlpha. An exception is not caught
 * here, so the lazy stays uncomputed and the next isEnabled call tries again.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBoolSwitchAlphaProvider extends Lambda implements Function0 {
    public static final LazyBoolSwitchAlphaProvider instance;

    static {
        instance = new LazyBoolSwitchAlphaProvider();
    }

    public LazyBoolSwitchAlphaProvider() {
        super(0);
    }

    public final boolean checkEnabled() {
        return d_2.a().a(LazyBoolSwitchAlpha.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(checkEnabled());
    }
}
