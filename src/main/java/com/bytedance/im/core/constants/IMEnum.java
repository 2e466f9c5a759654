package com.bytedance.im.core.constants;

/**
 * The IM core's enumerations under the names the chat and the IM entry use:
 * the conversation types of com.bytedance.im.core.client.constants.
 */
public final class IMEnum {

    public static final class ConversationType {
        public static final int SINGLE_CHAT = com.bytedance.im.core.client.constants.ConversationType.SINGLE_CHAT;
        public static final int GROUP_CHAT = com.bytedance.im.core.client.constants.ConversationType.GROUP_CHAT;

        private ConversationType() {
        }
    }

    public static final class ConversationType2 {
        public static final int SINGLE_CHAT = com.bytedance.im.core.client.constants.ConversationType2.SINGLE_CHAT;
        public static final int GROUP_CHAT = com.bytedance.im.core.client.constants.ConversationType2.GROUP_CHAT;

        private ConversationType2() {
        }
    }

    private IMEnum() {
    }
}
