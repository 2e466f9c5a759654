package com.bytedance.creativex.mediaimport.view.internal;

import c.a.m_2;

public interface DragStateController {

  m_2<DragState> getDragState();

  void setDragging(boolean dragging);

  /**
   * Ordinals follow declaration order, so reordering constants changes ordinal() and compareTo
   * results.
   */
  enum DragState {
    DRAGGING,
    PRE_CLOSE,
    CLOSED
  }
}
