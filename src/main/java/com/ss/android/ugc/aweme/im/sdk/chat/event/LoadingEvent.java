package com.ss.android.ugc.aweme.im.sdk.chat.event;

/**
 * Posted on the EventBus to show (true) or hide (false) the chat screen's loading spinner.
 */
public final class LoadingEvent {
    public final boolean show;

    public LoadingEvent(boolean show) {
        this.show = show;
    }
}
