/*
 * Player controls used while preloading: buffer and position queries, pause, resume, release,
 * priority, speed, and speed reports.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface PreloadPlayer {
    int getBufferedTime();

    int getPosition();

    void pause();

    void release();

    void reportSpeed(double d, double d2, long j);

    void resume();

    void setPriority(int i);

    void setSpeed(int i);
}
