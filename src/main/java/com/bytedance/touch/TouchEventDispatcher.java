/*
 * Turns each MotionEvent into TouchPoint callbacks for subclasses. handleEvent maps the action to
 * a state and picks which pointers to report. fillTouch copies one pointer's data into the shared
 * TouchPoint and then calls onTouch.
 */
package com.bytedance.touch;

import android.view.MotionEvent;

import com.bytedance.gesture.layout.GestureBase;
import com.ss.android.vesdk.TouchPoint;

public abstract class TouchEventDispatcher extends GestureBase.TouchListener {
  @Override
  public void onTouchEvent(MotionEvent event) {
      handleEvent(event);
  }

  private void handleEvent(MotionEvent ev) {
    int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;
    // The pointer index sits in the action's high byte: for action 0x0105 the masked action is 5
    // (ACTION_POINTER_DOWN), and the index is (0x0105 & 0xff00) >> 8 = 1.
    int actionIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    int numTouch = ev.getPointerCount();
    // One TouchPoint is reused for every pointer in a move, so an onTouch override that keeps it
    // sees later pointers overwrite its fields.
    final TouchPoint tev = new TouchPoint();

    // Actions with no case here, such as hover events, produce no callback.
    switch (actionMasked) {
      case MotionEvent.ACTION_DOWN:
        tev.state = TouchPoint.State.BEGAN;
        fillTouch(tev, ev, 0);
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        tev.state = TouchPoint.State.BEGAN;
        fillTouch(tev, ev, actionIndex);
        break;
      case MotionEvent.ACTION_MOVE:
        tev.state = TouchPoint.State.MOVED;
        for (int i = 0; i < numTouch; i++) {
          fillTouch(tev, ev, i);
        }
        break;
      case MotionEvent.ACTION_UP:
        tev.state = TouchPoint.State.ENDED;
        fillTouch(tev, ev, 0);
        break;
      case MotionEvent.ACTION_POINTER_UP:
        tev.state = TouchPoint.State.ENDED;
        fillTouch(tev, ev, actionIndex);
        break;
      case MotionEvent.ACTION_CANCEL:
        tev.state = TouchPoint.State.CANCELED;
        fillTouch(tev, ev, 0);
        break;
    }
  }

  private void fillTouch(TouchPoint tev, MotionEvent motionEvent, int index) {
    int id = motionEvent.getPointerId(index);
    float x = motionEvent.getX(index);
    float y = motionEvent.getY(index);

    tev.pressure = motionEvent.getPressure(index);
    tev.pointerId = id;
    tev.x = x;
    tev.y = y;
    // The size is fixed at 30 instead of being read from the event.
    tev.size = 30f;
    onTouch(tev, motionEvent);
  }

  /**
   * Empty hook, which subclasses override to receive each filled TouchPoint along with its source
   * event.
   */
  public void onTouch(TouchPoint tev, MotionEvent ev) {

  }
}
