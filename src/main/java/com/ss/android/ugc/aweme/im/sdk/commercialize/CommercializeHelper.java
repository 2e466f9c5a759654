package com.ss.android.ugc.aweme.im.sdk.commercialize;

import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;

/**
 * Commercial hooks on the messages of a conversation.
 */
public final class CommercializeHelper {
    private CommercializeHelper() {
    }

    /**
     * Hands the personal info that the user agreed to share with an enterprise account to the next
     * content sent in that conversation. The enterprise cards that collect such info stand nowhere
     * in the tree, so none is ever waiting and the content goes as it is.
     */
    public static void consumePersonalInfo(String conversationId, BaseContent content) {
    }
}
