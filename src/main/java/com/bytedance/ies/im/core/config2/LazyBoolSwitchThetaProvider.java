/*
 * Boxes the boolean that d_2.a().a returns for LazyBoolSwitchTheta. Nothing catches failures, so
 * the lazy stays unset after an error and the next isEnabled call reads again.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBoolSwitchThetaProvider extends Lambda implements Function0 {
    public static final LazyBoolSwitchThetaProvider instance;

    static {
        instance = new LazyBoolSwitchThetaProvider();
    }

    public LazyBoolSwitchThetaProvider() {
        super(0);
    }

    public final boolean checkEnabled() {
        return d_2.a().a(LazyBoolSwitchTheta.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(checkEnabled());
    }
}
