package com.bytedance.im.core.constant;

/**
 * Constants of the IM SDK.
 */
public final class ImConstants {
    /**
     * DEFAULT is the value of a conversation flag before anything is set.
     */
    public static final class ConversationType {
        public static final int DEFAULT = 0;
    }

    /**
     * The two conversation types as the SDK numbers them: one-to-one, then group.
     */
    public static final class ConversationType2 {
        public static final int FIRST_TYPE = 1;
        public static final int SECOND_TYPE = 2;
    }
}
