/*
 * Hooks that each take an item, queue or play mode and return the value to use in its place.
 * PlayerInterceptorKt provides pass-through defaults returning the input unchanged, so an
 * interceptor that forwards every hook to them alters nothing.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;

import kotlin.Metadata;

/**
 * 拦截
 */
@Metadata
public interface PlayerInterceptor {

    public MediaItem interceptItemSource(MediaItem queue, PlayOptions playOptions);

    public PlayQueue interceptQueue(PlayQueue queue);

    public PlayMode interceptPlayMode(PlayMode mode);

    @Metadata
    final class PlayerInterceptorKt {

        /**
         * The play options are ignored and the item comes back as is, null included.
         */
        public static MediaItem interceptItemSource(PlayerInterceptor $this,
                                                    MediaItem item,
                                                    PlayOptions playOptions
        ) {
            return item;
        }

        public static PlayQueue interceptQueue(PlayerInterceptor $this, PlayQueue queue) {
            return queue;
        }

        public static PlayMode interceptPlayMode(PlayerInterceptor $this, PlayMode mode) {
            return mode;
        }
    }
}
