package com.ss.android.ugc.aweme.im.service.event;

/**
 * Posted on the EventBus by the cells of the online-friends strip so the lists that show online
 * state refresh: fromUserCell tells a user cell (true) from the strip's promotion board (false),
 * refresh whether the list is to reload.
 */
public final class ImOnlineStatusEvent {
    public final boolean fromUserCell;
    public final boolean refresh;

    public ImOnlineStatusEvent(boolean fromUserCell, boolean refresh) {
        this.fromUserCell = fromUserCell;
        this.refresh = refresh;
    }
}
