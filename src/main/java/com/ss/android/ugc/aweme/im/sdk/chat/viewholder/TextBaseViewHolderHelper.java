package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;

/**
 * What the text rows show of a chat's state.
 */
public final class TextBaseViewHolderHelper {
    private TextBaseViewHolderHelper() {
    }

    /**
     * The message picker (select type 1) shows the texts without the messages they refer to.
     */
    public static boolean shouldHideReference(ChatParams chatParams) {
        return chatParams != null && chatParams.getSelectMsgType() == 1;
    }
}
