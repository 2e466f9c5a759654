package com.ss.android.ugc.aweme.im.sdk.chat.event;

/**
 * Posted on the EventBus to ask the chat screen for the under-age safety dialog of the given type.
 */
public final class UnderAgeTipsEvent {
    public final int type;

    public UnderAgeTipsEvent(int type) {
        this.type = type;
    }
}
