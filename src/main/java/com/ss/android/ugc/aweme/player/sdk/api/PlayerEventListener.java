/*
 * Single callback carrying an event key, type, value, code and message.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import kotlin.Metadata;

@Metadata
public interface PlayerEventListener {
    void onEvent(String key, int type, long value, int code, String message);
}
