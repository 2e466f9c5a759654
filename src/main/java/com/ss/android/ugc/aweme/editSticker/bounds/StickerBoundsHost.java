/*
 * Supplies the content view that sizes the bounds, and receives edge flags.
 */
package com.ss.android.ugc.aweme.editSticker.bounds;

import android.view.View;

import kotlin.Metadata;

@Metadata
public interface StickerBoundsHost {
    View getContentView();

    void setHorizontalEdge(boolean atEdge);

    void setVerticalEdge(boolean atEdge);
}
