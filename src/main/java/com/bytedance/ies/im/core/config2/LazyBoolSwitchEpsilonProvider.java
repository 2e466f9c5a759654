/*
 * Supplies LazyBoolSwitchEpsilon's value by boxing what d_2.a().a returns for that class. It does
 * not catch errors, so a failed read leaves the lazy empty and the read is retried later.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBoolSwitchEpsilonProvider extends Lambda implements Function0 {
    public static final LazyBoolSwitchEpsilonProvider instance;

    static {
        instance = new LazyBoolSwitchEpsilonProvider();
    }

    public LazyBoolSwitchEpsilonProvider() {
        super(0);
    }

    public final boolean checkEnabled() {
        return d_2.a().a(LazyBoolSwitchEpsilon.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(checkEnabled());
    }
}
