package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.conversation.ConversationSettings;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.stranger.StrangerConfigListener;
import com.bytedance.im.core.stranger.StrangerListModel;

/**
 * The stranger inbox as the screens use it: the paged list of strangers' conversations, a page
 * asked for with the server parameters the screen sends along.
 */
public final class StrangerSettings extends ConversationSettings {
    private final StrangerListModel model = StrangerListModel.getInstance();

    /** The screen that shows the list; it replaces the one before. */
    @Override
    public void addListener(StrangerConfigListener listener) {
        model.setListener(listener);
    }

    /** Loads the next page. */
    @Override
    public void setConversationId(String serverParam) {
        model.loadMore(serverParam);
    }

    /** Loads the first page again. */
    @Override
    public void setSource(String serverParam) {
        model.refresh(serverParam);
    }

    /** A page is being loaded. */
    @Override
    public boolean isEnabled() {
        return model.isLoading();
    }

    /** The screen is gone: the list no longer tells it anything. */
    @Override
    public void enable() {
        model.release();
    }

    /**
     * Marks every conversation of the list read, and reports it done.
     */
    public void fetch(ResultCallback2<Boolean> callback) {
        model.markAllRead();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }
}
