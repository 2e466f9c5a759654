/*
 * Lets callers set a dragging flag and observe the drag state as an RxJava stream of DRAGGING,
 * PRE_CLOSE or CLOSED.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

public interface DragStateController {

  Observable<DragState> getDragState();

  void setDragging(boolean dragging);

  enum DragState {
    DRAGGING,
    PRE_CLOSE,
    CLOSED
  }
}
