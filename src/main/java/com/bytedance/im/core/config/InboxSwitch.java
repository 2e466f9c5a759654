package com.bytedance.im.core.config;

import com.bytedance.im.core.client.ImClient;

/**
 * Whether the conversations of the inbox are told apart from the others when the init pull
 * hands them out (the host's inbox feature).
 */
public final class InboxSwitch {
    private InboxSwitch() {
    }

    public static boolean isEnabled() {
        return ImClient.getInstance().getConfig().inboxEnabled;
    }
}
