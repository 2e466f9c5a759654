/*
 * Provides the FrameLayout that hosts playback and optionally a Surface, null by default.
 */
package com.ss.android.ugc.aweme.simkit.api;

import android.view.Surface;
import android.widget.FrameLayout;

public interface IPlayerView {
    FrameLayout getContainer();
    default Surface getSurface(){
        return null;
    }
}
