/*
 * checkPushEnabled returns what a_2.a().a gives for PushEnableSwitch. invoke returns that
 * primitive, which Java autoboxes to Boolean, so the cast in isPushEnabled succeeds.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushEnableSwitchProvider extends Lambda implements Function0 {
    public static final PushEnableSwitchProvider instance;

    static {
        instance = new PushEnableSwitchProvider();
    }

    public PushEnableSwitchProvider() {
        super(0);
    }

    public final boolean checkPushEnabled() {
        return a_2.a().a(PushEnableSwitch.class);
    }

    @Override
    public Object invoke() {
        return checkPushEnabled();
    }
}
