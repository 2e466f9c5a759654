/*
 * Callback contract that receives one flag telling whether something has just become visible.
 */
package com.ss.android.ugc.sicily.video.ui.feed;

import kotlin.Metadata;

@Metadata
public interface OnVisibilityChangeListener {
    void onVisibilityChanged(boolean isVisibleNow);
}
