package com.ss.android.ugc.aweme.video;

/**
 * How a player plays its video.
 */
public enum PlayMode {
    Normal;

    /** Whether the video holds its last frame and plays again when it ends. */
    public boolean loop;

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
