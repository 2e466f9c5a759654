package com.ss.android.ugc.playerkit.selector.factory;

import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

/**
 * Creates the player source for a key.
 */
public interface IPlayerFactory {
    PlaySource create(String key, DubbingProvider dubbingProvider);

    /** The bitrate to play the item at. */
    BitRateHit createDataSource(PlayItem playItem, boolean isRate);
}
