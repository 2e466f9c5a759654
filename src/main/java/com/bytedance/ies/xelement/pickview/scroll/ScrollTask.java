/*
 * Runs on a timer to settle the wheel by a given pixel offset. Each tick moves the view's total
 * scroll offset by a tenth of what remains. It finishes through an item-selected message once the
 * remainder is within 1 pixel, or when a non-loop wheel would pass an end.
 */
package com.bytedance.ies.xelement.pickview.scroll;

import java.util.TimerTask;

import com.bytedance.ies.xelement.pickview.view.WheelView2;

public final class ScrollTask extends TimerTask {
  public final WheelView2 view;
  public int initialValue;
  public int remaining;
  public int step;

  public ScrollTask(WheelView2 view, int initialValue) {
    this.view = view;
    this.initialValue = initialValue;
    // marks the remaining offset as not yet initialized
    this.remaining = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {
    if (remaining == Integer.MAX_VALUE) {
      remaining = initialValue;
    }

    // The step is 10% of the remainder, rounded toward zero, and at least 1 in size. For example,
    // a remainder of 50 gives a step of 5, and a remainder of 7 gives 0, which becomes 1.
    step = (int) ((float) remaining * 0.1F);
    if (step == 0) {
      step = remaining < 0 ? -1 : 1;
    }

    if (Math.abs(remaining) <= 1) {
      view.stopScrolling();
      view.getHandler().sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
    } else {
      view.setTotalScrollY(view.getTotalScrollY() + step);
      if (!view.isLoop) {
        float itemHeight = view.getItemHeight();
        float top = (-view.getInitPosition()) * itemHeight;
        float bottom = (view.getItemsCount() - 1 - view.getInitPosition()) * itemHeight;
        // If a step reaches either end of a non-loop wheel, it is undone and the scroll ends at
        // the position before it.
        if (view.getTotalScrollY() <= top || view.getTotalScrollY() >= bottom) {
          view.setTotalScrollY(view.getTotalScrollY() - step);
          view.stopScrolling();
          view.getHandler().sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
          return;
        }
      }
      view.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
      // The step is subtracted only after a move that succeeded, so the remainder tracks the
      // distance still left to travel.
      remaining -= step;
    }
  }
}
