package com.ss.android.ugc.aweme.im.sdk.chat;

/**
 * A chat host where panels register to get the back press while they are shown.
 */
public interface ChatPanelCallbackRegistry {
    void addCallback(ChatPanelCallback chatPanelCallback);

    void removeCallback(ChatPanelCallback chatPanelCallback);
}
