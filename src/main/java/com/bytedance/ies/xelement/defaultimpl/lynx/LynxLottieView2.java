/*
 * Declares a concrete BaseLottieView that is built from a Context alone, plus a factory for
 * BaseLottieView callers that ignores the attribute set and default style it is given.
 */
package com.bytedance.ies.xelement.defaultimpl.lynx;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.ies.xelement.common.BaseLottieView;

import kotlin.Metadata;

@Metadata
public final class LynxLottieView2 extends BaseLottieView {

  public LynxLottieView2(Context context) {
    super(context);
  }

  @Metadata
  public static final class Factory implements BaseLottieView.ViewFactory {

    @Override
    public BaseLottieView create(Context context, AttributeSet attrs, int defStyleAttr) {
      return new LynxLottieView2(context);
    }
  }
}
