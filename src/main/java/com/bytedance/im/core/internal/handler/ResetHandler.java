package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.model.ConversationManager;

/**
 * Resets the client's conversation state, as after a change of account: the conversations held in
 * memory are dropped and the conversation list counts as not loaded.
 */
public class ResetHandler {

    public void execute() {
        new CacheClearHandler().execute();
        ConversationManager manager = ConversationManager.getInstance();
        manager.getConversationMap().clear();
        manager.setAllLoaded(false);
    }
}
