package com.bytedance.ies.im.core.api.helper;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.model.ChatItemModel;

/**
 * Makes the model of a chat row from a message.
 */
public final class MessageModelFactory {
    public static final Companion Companion = new Companion();

    private MessageModelFactory() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The row model of the message with its parsed content; null for no message. */
        public final Object create(Message2 message) {
            if (message == null) {
                return null;
            }
            return new ChatItemModel(message, MessageContentUtils.content(message));
        }
    }
}
