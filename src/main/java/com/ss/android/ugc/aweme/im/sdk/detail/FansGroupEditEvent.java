package com.ss.android.ugc.aweme.im.sdk.detail;

/**
 * Posted on the event bus when a fans group's info was edited from a fans group page, which then
 * closes the editor itself.
 */
public final class FansGroupEditEvent {
    public static final FansGroupEditEvent INSTANCE = new FansGroupEditEvent();

    private FansGroupEditEvent() {
    }
}
