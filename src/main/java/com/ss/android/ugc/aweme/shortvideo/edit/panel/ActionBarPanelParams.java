package com.ss.android.ugc.aweme.shortvideo.edit.panel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Settings of the edit action bar panel that the preview hands on: its mode, 0 by default.
 */
public final class ActionBarPanelParams {
    public final int mode;

    public ActionBarPanelParams(int mode) {
        this.mode = mode;
    }

    // Default-arguments constructor: bit 1 of mask selects the default mode 0.
    public ActionBarPanelParams(int mode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : mode);
    }
}
