/*
 * Holds one dragging flag that callers can both read and set.
 */
package com.bytedance.creativex.mediaimport.view.internal;

public interface DraggableState {
  boolean isDragging();

  void setDragging(boolean dragging);
}
