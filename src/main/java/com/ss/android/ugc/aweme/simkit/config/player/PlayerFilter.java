/*
 * Decides for each PlayItem whether preloading is allowed; SimKitConfigBuilder calls it from
 * canPreload and attaches it to media models.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

public interface PlayerFilter extends MediaModel2.Filter {

    boolean isAllowed(PlayItem playItem);
}
