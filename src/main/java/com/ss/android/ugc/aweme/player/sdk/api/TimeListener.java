/*
 * Timing callbacks: the five that take a long time are abstract, and the rest, including the
 * position-taking variants, default to no-ops.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public interface TimeListener {
    default void onPrepare() {
    }

    default void onPrepareAt(int position) {
    }

    void onTick(long time);

    default void onPause() {
    }

    default void onPauseAt(int position) {
    }

    void onSeek(long time);

    default void onResume() {
    }

    void onUpdate(long time);

    default void onStop() {
    }

    void onRestore(long time);

    default void onFinish() {
    }

    void onEnd(long time);
}
