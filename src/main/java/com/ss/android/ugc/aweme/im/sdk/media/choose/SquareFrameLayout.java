/*
 * Lays out children like a normal FrameLayout but measures with the width constraint in both
 * directions.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/** Frame layout whose height always follows its width. */
@Metadata
public final class SquareFrameLayout extends FrameLayout {
  public static ChangeQuickRedirect patchRedirect;
  
  public SquareFrameLayout(Context context) {
    super(context);
  }
  
  public SquareFrameLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 21424).isSupported)
      return; 
    // Passing widthMeasureSpec as the height spec gives both sides the same mode and size; for
    // example, EXACTLY 270 px yields a 270 x 270 frame.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
  
  public SquareFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }
}
