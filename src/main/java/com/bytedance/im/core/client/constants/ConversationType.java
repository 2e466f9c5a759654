package com.bytedance.im.core.client.constants;

/**
 * The conversation types (see ConversationType2), under the names its callers use here.
 */
public final class ConversationType {
    public static final int SINGLE_CHAT = ConversationType2.SINGLE_CHAT;
    public static final int SINGLE = SINGLE_CHAT;
    public static final int PRIVATE_CHAT = SINGLE_CHAT;
    public static final int GROUP_CHAT = ConversationType2.GROUP_CHAT;
    /** How a conversation is looked up on a fetch: by its uuid string or by its short id. */
    public static final int BY_UUID = 1;
    public static final int BY_ID = 2;

    private ConversationType() {
    }
}
