package com.ss.android.ugc.playerkit.selector.factory;

import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;

/**
 * Creates the player source for a key.
 */
public interface IPlayerFactory {
    PlaySource create(String key, DubbingProvider dubbingProvider);
}
