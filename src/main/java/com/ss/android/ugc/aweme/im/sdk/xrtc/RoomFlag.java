/*
 * Holds one immutable boolean, set at construction.
 */
package com.ss.android.ugc.aweme.im.sdk.xrtc;

import kotlin.Metadata;

@Metadata
public final class RoomFlag {

    public final boolean enabled;

    public RoomFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
