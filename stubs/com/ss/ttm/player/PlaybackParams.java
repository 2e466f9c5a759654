// Stand-in for the engine SDK's native player (com.ss.ttm.player): the speed of playback.
package com.ss.ttm.player;

public class PlaybackParams {
    public float speed = 1.0f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
