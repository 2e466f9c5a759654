/*
 * Implements y.c_2 with an empty af_, so the callback does nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker2;

import com.ss.android.vesdk.y;

import kotlin.Metadata;

@Metadata
public final class PathStartListener implements y.c_2 {
    @Override
    public void af_() {
    }
}
