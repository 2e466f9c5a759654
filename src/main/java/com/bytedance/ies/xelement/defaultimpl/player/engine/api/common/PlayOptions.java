package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common;

/**
 * Options a playback operation (play, pause, resume, stop, a source change) is made with; it
 * tells the interceptors and listeners who asked for it.
 */
public class PlayOptions {
    public final String from;

    public PlayOptions(String from) {
        this.from = from;
    }
}
