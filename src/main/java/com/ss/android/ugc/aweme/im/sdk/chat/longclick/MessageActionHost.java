/*
 * Declares what a long-click message action needs from its host: the session, the callback,
 * message positions and selection state, and ways to remove a message or dismiss.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.longclick;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;

import kotlin.Metadata;

@Metadata
public interface MessageActionHost {
    void dismiss();

    ChatListener.Callback getCallback();

    int getMessageIndex(Message2 message2);

    ChatParams getSessionInfo();

    int[] getSelectedPositions();

    boolean isSelectable();

    void removeMessage(Message2 message2);
}
