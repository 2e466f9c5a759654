/*
 * Boxes the boolean that a_2.a().a returns for LazyBoolSwitchEta. Errors are not caught, so they
 * reach the first isEnabled caller and the lazy retries on the next call.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyBoolSwitchEtaProvider extends Lambda implements Function0 {
    public static final LazyBoolSwitchEtaProvider instance;

    static {
        instance = new LazyBoolSwitchEtaProvider();
    }

    public LazyBoolSwitchEtaProvider() {
        super(0);
    }

    public final boolean checkEnabled() {
        return a_2.a().a(LazyBoolSwitchEta.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(checkEnabled());
    }
}
