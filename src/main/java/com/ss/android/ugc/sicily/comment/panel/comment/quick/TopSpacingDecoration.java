/*
 * Item decoration that adds QuickCommentPanel.topSpacing above adapter position 0 and leaves the
 * offsets of every other item unchanged.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = QuickCommentPanel.topSpacing;
    }
  }
}
