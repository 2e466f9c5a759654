/*
 * Its single shared instance reports every touch as handled, so the view it is set on keeps each
 * touch and nothing behind it receives it.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Metadata;

@Metadata
public final class ConsumeTouchListener implements View.OnTouchListener {
  public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
