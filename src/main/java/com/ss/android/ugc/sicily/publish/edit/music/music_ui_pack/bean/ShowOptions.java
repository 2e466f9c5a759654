package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ShowOptions {
    public boolean enabled;

    public ShowOptions(boolean enabled) {
        this.enabled = enabled;
    }

    // Default-argument constructor: bit 0 of the mask selects the default for enabled.
    public ShowOptions(boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled);
    }

    /**
     * Passes mask 1, so enabled starts false.
     */
    public ShowOptions() {
        this(false, 1, null);
    }
}
