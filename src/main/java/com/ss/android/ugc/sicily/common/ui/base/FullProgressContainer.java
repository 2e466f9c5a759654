/*
 * A FrameLayout holding one default ProgressBar that fills it and is centered; the bar is shown
 * and hidden together with the container.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class FullProgressContainer extends FrameLayout {

  public View progressBar;

  public FullProgressContainer(Context context) {
    this(context, null);
  }

  public FullProgressContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FullProgressContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initProgressBar(context);
  }

  private void initProgressBar(Context context) {
    ProgressBar progressBar = new ProgressBar(context);
    FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    layoutParams.gravity = Gravity.CENTER;
    addView(progressBar, layoutParams);
    this.progressBar = progressBar;
  }

  /**
   * Size is in pixels and applied to both sides; zero or negative keeps the MATCH_PARENT default.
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
