/*
 * Publishes scrolling as two RxJava streams: ScrollStart and ScrollEnd events, and float progress
 * values. Each event flags whether the handle is being dragged. Both event classes are immutable
 * values whose equality depends only on their class and that one flag.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

public interface ScrollProgressSource {

  abstract class ScrollEvent {
    public static final class ScrollStart extends ScrollEvent {
      public final boolean isHandleDragging;

      public ScrollStart(boolean isHandleDragging) {
        super();
        this.isHandleDragging = isHandleDragging;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        // The instanceof ScrollStart check keeps a ScrollEnd with the same flag unequal, even
        // though the two share a hash.
        return other instanceof ScrollStart && isHandleDragging == ((ScrollStart) other).isHandleDragging;
      }

      @Override
      public int hashCode() {
        // The hash is just 1 or 0, so equal-flag ScrollStart and ScrollEnd events collide and only
        // equals separates them.
        return isHandleDragging ? 1 : 0;
      }

      @Override
      public String toString() {
        return "ScrollStart(isHandleDragging=" + isHandleDragging + ")";
      }
    }

    public static final class ScrollEnd extends ScrollEvent {
      public final boolean isHandleDragging;

      public ScrollEnd(boolean isHandleDragging) {
        super();
        this.isHandleDragging = isHandleDragging;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        return other instanceof ScrollEnd && isHandleDragging == ((ScrollEnd) other).isHandleDragging;
      }

      @Override
      public int hashCode() {
        // This uses the same 1 or 0 hash as ScrollStart, and the class check in equals tells the
        // two apart.
        return isHandleDragging ? 1 : 0;
      }

      @Override
      public String toString() {
        return "ScrollEnd(isHandleDragging=" + isHandleDragging + ")";
      }
    }
  }

  Observable<ScrollEvent> getScrollEvents();

  Observable<Float> getProgress();
}
