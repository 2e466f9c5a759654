/*
 * Text view that measures its width without regard to the width its parent offers, so the width
 * follows the content while the height still obeys the parent's spec.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.style.StyleTextView;

import kotlin.Metadata;

@Metadata
public final class ConstantWidthTextView extends StyleTextView {

  public static ChangeQuickRedirect changeQuickRedirect;

  public ConstantWidthTextView(Context context) {
    super(context);
  }

  public ConstantWidthTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConstantWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if(PatchProxy.proxy(new Object[] {Integer.valueOf(widthMeasureSpec),Integer.valueOf(heightMeasureSpec)},this, changeQuickRedirect,false,69841).isSupported) {
      return;
    }
    {
      // A width spec of 0 is UNSPECIFIED mode with size 0 in Android's MeasureSpec encoding, so
      // the superclass chooses the width from its content alone.
      super.onMeasure(0, heightMeasureSpec);
      setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
      return;
    }
  }
}
