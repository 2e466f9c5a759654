/*
 * Implements y.d_2 with an empty ag_, so the callback does nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker2;

import com.ss.android.vesdk.y;

import kotlin.Metadata;

@Metadata
public final class PathEndListener implements y.d_2 {
    @Override
    public void ag_() {
    }
}
