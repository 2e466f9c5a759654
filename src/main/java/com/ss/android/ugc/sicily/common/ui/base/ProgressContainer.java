/*
 * A FrameLayout holding one centered 36dp ProgressBar tinted with the progress_container_tint
 * color; the bar is shown and hidden together with the container.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

public class ProgressContainer extends FrameLayout {

  public View progressBar;

  public ProgressContainer(Context context) {
    this(context, null);
  }

  public ProgressContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProgressContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initProgressBar(context);
  }

  private void initProgressBar(Context context) {
    ProgressBar progressBar = new ProgressBar(context);
    // 36dp, e.g. 72px at density 2; setProgressBarInfo can replace it.
    int size = (int) com.bytedance.common.utility.UIUtils2.dip2Px(getContext(), 36);
    FrameLayout.LayoutParams layoutParams = new LayoutParams(size, size);
    layoutParams.gravity = Gravity.CENTER;
    addView(progressBar, layoutParams);
    progressBar.setIndeterminateTintList(ColorStateList.valueOf(
        DisplayUtils.getColor2(R.color.progress_container_tint)));
    this.progressBar = progressBar;
  }

  /**
   * Sets a square size in pixels; zero or negative keeps the current 36dp size.
   */
  public void setProgressBarInfo(int size) {
    if (size > 0) {
      FrameLayout.LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
      layoutParams.width = size;
      layoutParams.height = size;
      progressBar.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (progressBar == null) return;
    progressBar.setVisibility(visibility);
  }
}
