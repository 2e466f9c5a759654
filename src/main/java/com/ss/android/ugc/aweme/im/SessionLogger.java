package com.ss.android.ugc.aweme.im;

import android.content.Context;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;

import java.util.List;

/**
 * What the IM service offers the chat for quoting and opening sessions; ImServiceDelegate picks
 * the implementation by the A/B flag.
 */
public interface SessionLogger {
    /** The hint a reply shows of the message it quotes. */
    RefMsgHint getRefMsgHint(Message2 message, boolean isGroupOrThread);

    void openSession(Context context, String conversationId);

    List<BaseContent> getRelatedContents(BaseContent content, String source);
}
