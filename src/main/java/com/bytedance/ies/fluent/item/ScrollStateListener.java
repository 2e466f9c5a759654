/*
 * Single-method listener for integer scroll states. The nested defaults class offers one helper
 * per state, each forwarding a fixed code: 0 idle, 1 dragging, 2 settling (the RecyclerView
 * SCROLL_STATE values) and 3 for the last helper.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;

@Metadata
public interface ScrollStateListener {
  @Metadata
  public final class ScrollStateDefaults {
    public static void onScrollIdle(ScrollStateListener scrollStateListener) {
      scrollStateListener.onScrollStateChanged(0);
    }

    public static void onScrollDragging(ScrollStateListener scrollStateListener) {
      scrollStateListener.onScrollStateChanged(1);
    }

    public static void onScrollSettling(ScrollStateListener scrollStateListener) {
      scrollStateListener.onScrollStateChanged(2);
    }

    public static void onScrollStateOther(ScrollStateListener scrollStateListener) {
      scrollStateListener.onScrollStateChanged(3);
    }
  }

  /**
   * Receives the raw state code, whether from the helpers above or from direct calls.
   */
  void onScrollStateChanged(int state);
}
