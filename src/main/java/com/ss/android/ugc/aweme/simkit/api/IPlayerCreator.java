/*
 * Creates players and data sources. createPlayer makes a PlaySource for a unique id with a
 * DubbingProvider, and createDataSource builds a BitRateHit for an item, flagged as long video or
 * not.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

public interface IPlayerCreator {
    PlaySource createPlayer(String uniqueId, DubbingProvider provider);

    BitRateHit createDataSource(PlayItem item, boolean isLongVideo);
}
