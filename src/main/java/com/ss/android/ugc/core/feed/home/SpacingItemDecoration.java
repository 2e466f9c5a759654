/*
 * Item decoration that gives every RecyclerView item the same fixed insets: 4dp left and right and
 * 8dp top and bottom. Both values are converted to pixels once, in the static initializer, using
 * the application context. Each child gets the inset on every side, so two neighbouring items end
 * up twice the value apart: 8dp side to side and 16dp top to bottom.
 */
package com.ss.android.ugc.core.feed.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion Companion;
  /**
   * Pixel values computed once at class load, so any later change in display density is not picked
   * up.
   */
  public static final int horizontalSpacing;
  public static final int verticalSpacing;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (PatchProxy.proxy(new Object[] { outRect, view, parent, state }, this, changeQuickRedirect, false, 42276).isSupported) {
      return;
    }

    // The child's position is looked up but every item gets the same spacing.
    parent.getChildAdapterPosition(view);
    int horizontal = horizontalSpacing;
    int vertical = verticalSpacing;
    // The arguments are left, top, right and bottom.
    outRect.set(horizontal, vertical, horizontal, vertical);
  }

  public static final class Companion
  {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  static {
    Companion = new Companion(null);

    // The int cast drops any fractional pixel from the conversion.
    horizontalSpacing = (int)UIUtils2.dip2Px(AppInfo2.instance.getContext(), 4.0F);

    verticalSpacing = (int)UIUtils2.dip2Px(AppInfo2.instance.getContext(), 8.0F);
  }
}
