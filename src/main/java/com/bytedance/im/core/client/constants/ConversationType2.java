package com.bytedance.im.core.client.constants;

import com.bytedance.im.core.constant.ImConstants;

/**
 * The conversation types as the SDK numbers them, under the names its callers use: one-to-one
 * (single, private) and group.
 */
public final class ConversationType2 {
    public static final int SINGLE_CHAT = ImConstants.ConversationType2.FIRST_TYPE;
    public static final int SINGLE = SINGLE_CHAT;
    public static final int PRIVATE = SINGLE_CHAT;
    public static final int GROUP_CHAT = ImConstants.ConversationType2.SECOND_TYPE;
    public static final int GROUP = GROUP_CHAT;

    private ConversationType2() {
    }
}
