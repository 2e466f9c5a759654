/*
 * Boxes what a_2.a().a returns for LazyBoolSwitchBeta. There is no try block, so a failure
 * propagates to the first isEnabled caller and the value is read again on the next call.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBoolSwitchBetaProvider extends Lambda implements Function0 {
    public static final LazyBoolSwitchBetaProvider instance;

    static {
        instance = new LazyBoolSwitchBetaProvider();
    }

    public LazyBoolSwitchBetaProvider() {
        super(0);
    }

    public final boolean checkEnabled() {
        return a_2.a().a(LazyBoolSwitchBeta.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(checkEnabled());
    }
}
