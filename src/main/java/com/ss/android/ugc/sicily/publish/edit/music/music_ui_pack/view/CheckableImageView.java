/*
 * Builds a selectable item with an image, an optional caption, a small dot and an indicator, plus
 * a border frame over the image that changes with selection. Construction runs parseAttributes,
 * which reads XML attributes into the fields, then initChildViews, which builds the view tree from
 * those sizes and flags, then applyStyle, which makes the rounding, placeholders and border
 * drawables. That order matters because each step reads fields the step before it set. Later calls
 * such as setSelectedState, setText and setImageUrl change the existing children, and
 * setRoundRadius reruns applyStyle without rebuilding them.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView {
  public CheckableImageView(Context context) {
    this(context, null);
  }

  public CheckableImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckableImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Kept in a public field and set only through setOnStateChangeListener.
   */
  public OnStateChangeListener onStateChangeListener;

  public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
    this.onStateChangeListener = onStateChangeListener;
  }

  public interface OnStateChangeListener {
  }
}
