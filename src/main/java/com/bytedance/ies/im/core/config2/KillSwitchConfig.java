package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.abtest.core.ExperimentClient;

/**
 * Kill switch of the stranger-sync experiment. It has no default group, so it stays off until the
 * experiment client delivers it.
 */
public final class KillSwitchConfig {
    public static final KillSwitchConfig INSTANCE = new KillSwitchConfig();

    public final boolean isEnabled() {
        return ExperimentClient.getInstance().getBoolean(KillSwitchConfig.class);
    }
}
