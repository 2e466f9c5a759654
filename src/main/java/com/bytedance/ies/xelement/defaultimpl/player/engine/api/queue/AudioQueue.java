/*
 * Describes a playback queue that also performs player operations: it reports the current queue,
 * play mode and current, next and previous items, and lets callers replace the queue, the mode or
 * the current item. AudioQueueKt offers setCurrentDataSource with playOptions made optional
 * through a bit mask.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;

import kotlin.Metadata;

@Metadata
public interface AudioQueue extends PlayerOperations {

    public boolean hasNext();

    public boolean hasPrevious();

    public boolean isPlaying();

    public PlayQueue getQueue();

    public PlayMode getPlayMode();

    public MediaItem getCurrentDataSource();

    public MediaItem getNextDataSource();

    public MediaItem getPreviousDataSource();

    public void setQueue(PlayQueue playQueue);

    public void setPlayMode(PlayMode mode);

    public void setCurrentDataSource(MediaItem item, PlayOptions playOptions);

    @Metadata
    final class AudioQueueKt {

        /**
         * Bit 2 of mask marks playOptions as omitted; for example mask 2 calls
         * setCurrentDataSource(item, null) whatever options were passed, while mask 0 forwards
         * them unchanged.
         */
        public static void setCurrentDataSource(AudioQueue $this,
                                                MediaItem item,
                                                PlayOptions playOptions,
                                                int mask,
                                                Object object) {
            // A non-null trailing object is rejected with UnsupportedOperationException before
            // anything is forwarded to the queue.
            if (object != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: setCurrentDataSource");
            } else {
                if ((mask & 2) != 0) {
                    playOptions = null;
                }

                $this.setCurrentDataSource(item, playOptions);
            }
        }
    }
}
