package com.ss.android.ugc.aweme.notification.event;

/**
 * Posted on the event bus when do-not-disturb was turned on or off for a notice type: the notice
 * lists showing it take the new state.
 */
public class NoticeDisturbChangeEvent {
    public final int type;
    public final boolean enabled;

    public NoticeDisturbChangeEvent(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }
}
