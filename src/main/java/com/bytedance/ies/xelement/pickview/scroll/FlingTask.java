/*
 * Runs repeatedly on a timer to animate a fling of the wheel. Each tick moves the view's total
 * scroll offset by a share of the current velocity, then lowers the speed by 20. In non-loop mode
 * it bounces back at the ends. Redraws are posted through the view's handler rather than done
 * here. When the speed drops to 20 or below, the task stops the scroll and asks for a smooth
 * scroll.
 */
package com.bytedance.ies.xelement.pickview.scroll;

import java.util.TimerTask;

import com.bytedance.ies.xelement.pickview.view.WheelView2;

public final class FlingTask extends TimerTask {

  public final WheelView2 view;
  public final float initialVelocity;
  public float velocity;

  public FlingTask(WheelView2 view, float velocityY) {
    this.view = view;
    this.initialVelocity = velocityY;
    // marks the velocity as not yet initialized
    this.velocity = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {

    if (velocity == Integer.MAX_VALUE) {
      // The first tick caps the speed at 2000 while keeping its sign. For example, -3500 becomes
      // -2000 and 800 stays 800.
      velocity = Math.abs(initialVelocity) > 2000F ?
          (initialVelocity > 0F ? 2000F : -2000F) : initialVelocity
      ;
    }

    // Within 20 of zero the fling ends: the view stops scrolling and a smooth-scroll message is
    // posted.
    if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
      view.stopScrolling();
      view.getHandler().sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
      return;
    }

    // The velocity converts to pixels per tick. For example, 2000 gives a move of 20, and the move
    // is subtracted, so a positive velocity lowers the offset.
    int i = (int) (velocity / 100F);

    view.setTotalScrollY(view.getTotalScrollY() - (float) i);

    if (!view.isLoop) {
      float itemHeight = view.getItemHeight();
      // The allowed offset range runs from the first item to the last item, measured relative to
      // the initial position.
      float top = (-view.getInitPosition()) * itemHeight;
      float bottom = (view.getItemsCount() - 1 - view.getInitPosition()) * itemHeight;

      // Within a quarter of an item of an end, that bound is set to the offset from before this
      // tick's move. The check below then snaps back to that offset.
      double value = 0.25D * (double) itemHeight;
      if ((double) view.getTotalScrollY() - value < (double) top) {
        top = view.getTotalScrollY() + i;
      } else if ((double) view.getTotalScrollY() + value > (double) bottom) {
        bottom = view.getTotalScrollY() + i;
      }

      // bounce back at the ends
      if (view.getTotalScrollY() <= top) {
        // Hitting an end pins the offset there and reverses the motion with a small speed of 40.
        velocity = 40F;
        view.setTotalScrollY((int) top);
      } else if (view.getTotalScrollY() >= bottom) {
        view.setTotalScrollY((int) bottom);
        velocity = -40F;
      }
    }

    // The speed decays by 20 per tick toward zero. Starting from 2000, it reaches 20 after 99
    // ticks and stops.
    if (velocity < 0F) {
      velocity += 20F;
    } else {
      velocity -= 20F;
    }

    view.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
  }
}
