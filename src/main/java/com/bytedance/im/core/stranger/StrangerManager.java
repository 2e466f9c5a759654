package com.bytedance.im.core.stranger;

/**
 * Holds the list model of the strangers' box while a screen shows it.
 */
public final class StrangerManager {
    private static final StrangerManager INSTANCE = new StrangerManager();

    public volatile ConversationListModel listModel;

    public static StrangerManager getInstance() {
        return INSTANCE;
    }

    /** The screen let go of the list. */
    public void reset() {
        listModel = null;
    }
}
