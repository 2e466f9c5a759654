package com.ss.android.ugc.aweme.utils;

import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * The experiment behind the online list's divider and the media browser's shortcut button: group
 * 1 turns them on; group 0, the default, leaves them off.
 */
public final class IntentDispatcher {
    @Group(isDefault = true)
    public static final int DISABLED = 0;

    @Group
    public static final int ENABLED = 1;

    private IntentDispatcher() {
    }

    public static boolean isEnabled() {
        return AbTestClient.getInstance().getIntValue(IntentDispatcher.class) == ENABLED;
    }
}
