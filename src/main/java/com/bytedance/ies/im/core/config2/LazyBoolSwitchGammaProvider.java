/*
 * Supplies LazyBoolSwitchGamma's value by boxing what d_2.a().a returns for that class. With no
 * error handling, a failing read propagates and the lazy tries again on the next call.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBoolSwitchGammaProvider extends Lambda implements Function0 {
    public static final LazyBoolSwitchGammaProvider instance;

    static {
        instance = new LazyBoolSwitchGammaProvider();
    }

    public LazyBoolSwitchGammaProvider() {
        super(0);
    }

    public final boolean checkEnabled() {
        return d_2.a().a(LazyBoolSwitchGamma.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(checkEnabled());
    }
}
