/*
 * Receives messages that the timer-driven fling and scroll tasks post, and acts on the wheel view
 * on the thread of this handler's looper. The three message codes ask it to redraw, switch the
 * view into the FLING scroll state, or report that scrolling has finished.
 */
package com.bytedance.ies.xelement.pickview.scroll;

import android.os.Handler;
import android.os.Message;

import com.bytedance.ies.xelement.pickview.view.WheelView2;

public final class MessageHandler extends Handler {

  public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
  public static final int WHAT_SMOOTH_SCROLL = 2000;
  public static final int WHAT_ITEM_SELECTED = 3000;

  public final WheelView2 view;

  public MessageHandler(WheelView2 view) {
    this.view = view;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case WHAT_INVALIDATE_LOOP_VIEW:
        view.invalidate();
        break;
      case WHAT_SMOOTH_SCROLL:
        // This is posted when a fling slows down. Only the scroll state is changed here; whatever
        // follows comes from WheelView2.
        view.setScrollState(WheelView2.ScrollState.FLING);
        break;
      case WHAT_ITEM_SELECTED:
        view.onScrollFinished();
        break;
      default:
        break;
    }
  }
}
