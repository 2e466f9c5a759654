package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Metadata;

// The first cell spans the whole row; the rest take one column each.
@Metadata
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int i) {
        // 3 matches the span count set in bindViews; a larger span makes GridLayoutManager throw.
        return i == 0 ? 3 : 1;
    }
}
