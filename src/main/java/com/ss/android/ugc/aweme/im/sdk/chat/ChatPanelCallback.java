package com.ss.android.ugc.aweme.im.sdk.chat;

/**
 * A panel shown over the chat (album chooser, education page...) that gets the back press first.
 */
public interface ChatPanelCallback {
    /** Called on back press; true when the panel handled it (usually by closing itself). */
    boolean canShow();
}
