package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;

/**
 * The extended listener a player starts with, until the config's own is set: it takes the state
 * changes and does nothing with them.
 */
public class PlayerEventAdapter implements ExtendedPlayListener {
}
