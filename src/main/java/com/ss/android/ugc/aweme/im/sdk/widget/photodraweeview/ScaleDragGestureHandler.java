/*
 * Turns a view's touch stream into scale, drag and fling callbacks on a ScaleDragCallback.
 * onTouchEvent works in a fixed order. It feeds each event to a ScaleGestureDetector, which calls
 * onScale here. It then ends any scale on up, cancel or pointer-up, updates the active pointer,
 * and only then runs the drag logic, so handleDragAction reads positions from an index that is
 * already current. The drag state lives in fields shared across events: last position, tracking
 * and dragging flags, and the velocity tracker. Each ACTION_DOWN starts that state afresh.
 */
package com.ss.android.ugc.aweme.im.sdk.widget.photodraweeview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.gesture.listener.ScaleDragCallback;

public class ScaleDragGestureHandler
  implements ScaleGestureDetector.OnScaleGestureListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ScaleDragCallback callback;
  /**
   * -1 means no active pointer; it is set from the first pointer on ACTION_DOWN and reset to -1 on
   * up or cancel.
   */
  public int activePointerId = -1;
  /**
   * Recomputed on every event from activePointerId, because a pointer's index can change as other
   * fingers go down or up.
   */
  public int activePointerIndex;
  /**
   * Baseline that the next move delta is measured from; it is set on down, after each reported
   * drag step, on up after a drag, and when the active pointer changes.
   */
  public float lastX;
  public float lastY;
  /**
   * Both this and touchSlop come from ViewConfiguration already in pixels, so they compare
   * directly with event coordinates and tracker velocities.
   */
  public final float minFlingVelocity;
  public final ScaleGestureDetector scaleDetector;
  public final float touchSlop;
  public boolean isDragging;
  public boolean isScaling;
  /**
   * True from ACTION_DOWN until a second pointer goes down; a move can start a drag only while it
   * is set.
   */
  public boolean isTracking;
  public VelocityTracker velocityTracker;
  
  public ScaleDragGestureHandler(Context paramContext, ScaleDragCallback paramScaleDragCallback)
  {
    scaleDetector = new ScaleGestureDetector(paramContext, this);
    callback = paramScaleDragCallback;
    ViewConfiguration localViewConfiguration = ViewConfiguration.get(paramContext);
    minFlingVelocity = localViewConfiguration.getScaledMinimumFlingVelocity();
    touchSlop = localViewConfiguration.getScaledTouchSlop();
  }
  
  /**
   * Reads the active pointer's x; if the lookup throws, for example with an index of -1, it falls
   * back to getX, the first pointer's x.
   */
  private float getActiveX(MotionEvent paramMotionEvent)
  {
    // When PatchProxy.proxy reports isSupported, its result is returned and the body below is
    // skipped; every method here opens with this same check.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramMotionEvent }, this, changeQuickRedirect, false, 30755);
    if (localPatchProxyResult.isSupported) {
      return ((Float)localPatchProxyResult.result).floatValue();
    }
    try
    {
      return MotionEventCompat.getX(paramMotionEvent, activePointerIndex);
    }
    catch (Exception localException)
    {
      return paramMotionEvent.getX();
    }
  }
  
  private float getActiveY(MotionEvent paramMotionEvent)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramMotionEvent }, this, changeQuickRedirect, false, 30756);
    if (localPatchProxyResult.isSupported) {
      return ((Float)localPatchProxyResult.result).floatValue();
    }
    try
    {
      return MotionEventCompat.getY(paramMotionEvent, activePointerIndex);
    }
    catch (Exception localException)
    {
      return paramMotionEvent.getY();
    }
  }
  
  private void handleDragAction(int paramInt, MotionEvent paramMotionEvent)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramMotionEvent }, this, changeQuickRedirect, false, 30754).isSupported) {
      return;
    }
    VelocityTracker localVelocityTracker;
    switch (paramInt)
    {
    default: 
      return;
    case 3: 
      // Cancel drops the tracker without any fling.
      localVelocityTracker = velocityTracker;
      if (localVelocityTracker != null)
      {
        localVelocityTracker.recycle();
        velocityTracker = null;
      }
      return;
    case 5: 
      isTracking = false;
      isDragging = false;
      // falls through: with tracking off, the move handling below changes nothing
    case 2: 
      float f1 = getActiveX(paramMotionEvent);
      float f2 = getActiveY(paramMotionEvent);
      float f3 = f1 - lastX;
      float f4 = f2 - lastY;
      if (isTracking)
      {
        if (!isDragging) {
          // Dragging starts only once the straight-line distance reaches touchSlop: with a slop of
          // 8, a move of 6 right and 8 down gives 10, so the drag begins.
          isDragging = Math.sqrt(f3 * f3 + f4 * f4) >= touchSlop;
        }
        if (isDragging)
        {
          // The baseline is not moved before the slop is crossed, so the first reported delta
          // contains the whole slop distance; after that, each move reports only its own step.
          callback.onDrag(f3, f4);
          lastX = f1;
          lastY = f2;
          localVelocityTracker = velocityTracker;
          if (localVelocityTracker != null) {
            localVelocityTracker.addMovement(paramMotionEvent);
          }
        }
      }
      return;
    case 1: 
      // A fling is considered only when a drag actually happened.
      if ((isDragging) && (velocityTracker != null))
      {
        lastX = getActiveX(paramMotionEvent);
        lastY = getActiveY(paramMotionEvent);
        velocityTracker.addMovement(paramMotionEvent);
        // The 1000 unit gives velocity in pixels per second, the unit minFlingVelocity uses.
        velocityTracker.computeCurrentVelocity(1000);
        f1 = velocityTracker.getXVelocity();
        f2 = velocityTracker.getYVelocity();
        // Example: velocities -1200 and 300 with a minimum of 150 give a maximum of 1200 ≥ 150, so
        // onFling gets the lift position and the negated values 1200 and -300.
        if (Math.max(Math.abs(f1), Math.abs(f2)) >= minFlingVelocity) {
          callback.onFling(lastX, lastY, -f1, -f2);
        }
      }
      localVelocityTracker = velocityTracker;
      if (localVelocityTracker != null)
      {
        localVelocityTracker.recycle();
        velocityTracker = null;
      }
      return;
    case 0: 
      // A fresh tracker is obtained for each gesture; up and cancel recycle it.
      velocityTracker = VelocityTracker.obtain();
      localVelocityTracker = velocityTracker;
      if (localVelocityTracker != null) {
        localVelocityTracker.addMovement(paramMotionEvent);
      }
      lastX = getActiveX(paramMotionEvent);
      lastY = getActiveY(paramMotionEvent);
      isTracking = true;
      isDragging = false;
      return;
    }
  }
  
  public boolean isScaleInProgress()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30751);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    return scaleDetector.isInProgress();
  }
  
  @Override
  public boolean onScale(ScaleGestureDetector paramScaleGestureDetector)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramScaleGestureDetector }, this, changeQuickRedirect, false, 30757);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    float f1 = paramScaleGestureDetector.getScaleFactor();
    // A NaN or infinite factor is refused with false, which makes the detector keep accumulating
    // span until a usable factor comes.
    if ((!Float.isNaN(f1)) && (!Float.isInfinite(f1)))
    {
      callback.onScale(f1, paramScaleGestureDetector.getFocusX(), paramScaleGestureDetector.getFocusY());
      return true;
    }
    return false;
  }
  
  @Override
  public boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector)
  {
    // The end of a scale is not reported from onScaleEnd, which is empty; onTouchEvent reports it
    // and clears this flag.
    isScaling = true;
    return true;
  }
  
  @Override
  public void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector) {}
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramMotionEvent }, this, changeQuickRedirect, false, 30752);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    scaleDetector.onTouchEvent(paramMotionEvent);
    int i = MotionEventCompat.getActionMasked(paramMotionEvent);
    // The masked actions are 1 up, 3 cancel and 6 pointer-up; clearing isScaling here makes
    // callback.onScaleEnd fire once per scale gesture.
    if ((isScaling) && ((i == 1) || (i == 3) || (i == 6)))
    {
      isScaling = false;
      callback.onScaleEnd();
    }
    updateActivePointer(i, paramMotionEvent);
    handleDragAction(i, paramMotionEvent);
    // Always consuming the event keeps the rest of the gesture coming to this handler.
    return true;
  }
  
  private void updateActivePointer(int paramInt, MotionEvent paramMotionEvent)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramMotionEvent }, this, changeQuickRedirect, false, 30753).isSupported) {
      return;
    }
    switch (paramInt)
    {
    default: 
      break;
    case 6: 
      int i = MotionEventCompat.getActionIndex(paramMotionEvent);
      // Only a lift of the active pointer needs a replacement; any other finger lifting leaves it
      // as it is.
      if (MotionEventCompat.getPointerId(paramMotionEvent, i) == activePointerId)
      {
        // the active pointer went up, so continue with the other one
        paramInt = 1;
        // The replacement is the pointer at index 1 if index 0 lifted, otherwise the one at index
        // 0; with fingers at indexes 0 and 1 and index 0 lifting, index 1 takes over.
        if (i != 0) {
          paramInt = 0;
        }
        activePointerId = MotionEventCompat.getPointerId(paramMotionEvent, paramInt);
        // Moving the baseline to the new pointer keeps the next move delta from jumping by the gap
        // between the two fingers.
        lastX = MotionEventCompat.getX(paramMotionEvent, paramInt);
        lastY = MotionEventCompat.getY(paramMotionEvent, paramInt);
      }
      break;
    case 1: 
    case 3: 
      activePointerId = -1;
      break;
    case 0: 
      activePointerId = paramMotionEvent.getPointerId(0);
      break;
    }
    int j = activePointerId;
    int i = j;
    // With no active pointer, pointer id 0 is looked up instead; findPointerIndex may still return
    // -1, which getActiveX and getActiveY handle through their fallback.
    if (j == -1) {
      i = 0;
    }
    activePointerIndex = MotionEventCompat.findPointerIndex(paramMotionEvent, i);
  }
}
