package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.module.session.tracker.CellDisplayTracker;

/**
 * The "more" row under the folded sessions. The adapter gives its view the click listener that
 * unfolds them; each time the row comes on screen its show is reported.
 */
public final class FoldSessionViewHolder extends RecyclerView.ViewHolder {

    public FoldSessionViewHolder(View view) {
        super(view);
    }

    public void onAttach() {
        CellDisplayTracker.reportFoldCell();
    }
}
