/*
 * Base listener whose one status callback does nothing by default, so overriding it is optional.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;

public interface BasePlayListener {
    default void onStatusChanged(int what, int extra, PlayConfig.StreamOptions streamOptions) {
    }
}
