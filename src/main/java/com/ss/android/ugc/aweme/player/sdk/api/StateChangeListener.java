/*
 * Single callback that reports a state change with its two codes and the config.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;

public interface StateChangeListener {
    void onStateChanged(int what, int extra, PlayConfig playConfig);
}
