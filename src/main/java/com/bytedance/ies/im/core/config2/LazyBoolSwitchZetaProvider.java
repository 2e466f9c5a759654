/*
 * Supplies LazyBoolSwitchZeta's value by boxing what a_2.a().a returns for that class. Errors are
 * not caught, so they reach the first caller and the read is retried on the next call.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBoolSwitchZetaProvider extends Lambda implements Function0 {
    public static final LazyBoolSwitchZetaProvider instance;

    static {
        instance = new LazyBoolSwitchZetaProvider();
    }

    public LazyBoolSwitchZetaProvider() {
        super(0);
    }

    public final boolean checkEnabled() {
        return a_2.a().a(LazyBoolSwitchZeta.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(checkEnabled());
    }
}
