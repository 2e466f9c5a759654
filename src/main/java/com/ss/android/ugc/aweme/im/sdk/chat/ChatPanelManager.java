package com.ss.android.ugc.aweme.im.sdk.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the panels registered on a chat screen and offers them the back press, the most recently
 * registered first.
 */
public final class ChatPanelManager {
    private final List<ChatPanelCallback> callbacks = new ArrayList<>();

    public final void addCallback(ChatPanelCallback chatPanelCallback) {
        if (chatPanelCallback != null && !callbacks.contains(chatPanelCallback)) {
            callbacks.add(chatPanelCallback);
        }
    }

    public final void removeCallback(ChatPanelCallback chatPanelCallback) {
        callbacks.remove(chatPanelCallback);
    }

    /** True when one of the panels handled the back press. */
    public final boolean handleBackPressed() {
        // A copy, since a panel usually removes itself while handling the press.
        List<ChatPanelCallback> snapshot = new ArrayList<>(callbacks);
        for (int i = snapshot.size() - 1; i >= 0; i--) {
            if (snapshot.get(i).canShow()) {
                return true;
            }
        }
        return false;
    }
}
