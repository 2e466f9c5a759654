/*
 * Receives notice when the current item, the whole queue or the play mode changes. QueueListenerKt
 * holds empty static bodies for each callback, taking the listener as an explicit first argument.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import kotlin.Metadata;

/**
 * 队列变化的监听
 */
@Metadata
public interface QueueListener {

    void onItemChanged(MediaItem item);

    void onQueueChanged(PlayQueue queue);

    void onPlayModeChanged(PlayMode mode);

    @Metadata
    final class QueueListenerKt {

        public static void onItemChanged(QueueListener $this, MediaItem item) {
        }

        public static void onQueueChanged(QueueListener $this, PlayQueue newQueue) {
        }

        public static void onPlayModeChanged(QueueListener $this, PlayMode mode) {
        }
    }
}
