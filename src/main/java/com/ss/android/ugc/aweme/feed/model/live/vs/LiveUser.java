package com.ss.android.ugc.aweme.feed.model.live.vs;

import java.io.Serializable;

/**
 * The user a feed item's live status belongs to ("live_user"). No field of it is read yet, so
 * Gson keeps none of its keys.
 */
public class LiveUser implements Serializable {
}
