/*
 * Detects one horizontal swipe per touch sequence and publishes it on one of two RxJava
 * PublishSubjects. Callers pass events to dispatchTouchEvent, which feeds a lazily built
 * GestureDetector that calls back into this same listener. onDown clears the shared accumulated
 * distance and consumed flag, onScroll sums scroll distance and may fire early, and onFling fires
 * for quick short flicks. The consumed flag stops a second emission in the same sequence, and both
 * paths take the direction from the accumulated horizontal scroll sum.
 */
package com.ss.android.ugc.sicily.common.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
  public static final Companion COMPANION = new Companion(null);
  /**
   * LazyThreadSafetyMode.NONE does no locking, so first access from two threads at once could
   * build two values.
   */
  public final Lazy<GestureDetector> detectorLazy;
  public final Lazy<PublishSubject<Object>> rightSwipeSubject;
  public final Lazy<PublishSubject<Object>> leftSwipeSubject;
  /**
   * Running sum of onScroll distances for the current sequence; the sign of the horizontal sum
   * picks the subject.
   */
  public float accumulatedDx;
  public float accumulatedDy;
  /**
   * Set once a swipe is emitted; it blocks further emissions until the next onDown.
   */
  public boolean consumed;

  private final void reset() {
    this.consumed = false;
    this.accumulatedDx = 0.0F;
    this.accumulatedDy = 0.0F;
  }

  public SwipeGestureListener(Context context) {
    this.detectorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DetectorFactory(context));
    this.rightSwipeSubject = LazyKt.lazy(LazyThreadSafetyMode.NONE, SwipeGestureListener.RightSwipeSubjectFactory.INSTANCE);
    this.leftSwipeSubject = LazyKt.lazy(LazyThreadSafetyMode.NONE, SwipeGestureListener.LeftSwipeSubjectFactory.INSTANCE);
  }

  /**
   * Must receive every event of the sequence, including ACTION_DOWN, or onDown never resets the
   * state left by the previous swipe.
   */
  public final void dispatchTouchEvent(MotionEvent event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 48727).isSupported) {
      return;
    }
    this.getDetector().onTouchEvent(event);
  }

  @Override
  public boolean onDown(MotionEvent e) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 48729);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Resetting here starts each touch sequence with zero distance and consumed cleared.
    this.reset();
    return super.onDown(e);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 48732);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (e1 != null && e2 != null && !this.consumed) {
      // dx keeps its sign but only its size is tested below; dy is the vertical travel since the
      // first down event.
      float dx = e2.getX() - e1.getX();
      float dy = Math.abs(e2.getY() - e1.getY());
      float threshold = 100;
      // Needs under 100 px of vertical travel, over 100 px of horizontal travel and over 100 px/s
      // of horizontal velocity. If no scroll came before the fling, accumulatedDx is 0 and the
      // right subject gets the event.
      if (dy < threshold && Math.abs(dx) > threshold && Math.abs(velocityX) > threshold) {
        this.consumed = true;
        // The direction comes from the distance accumulated while scrolling
        if (this.accumulatedDx < 0) {
          this.getLeftSwipeSubject().onNext(e2);
        } else {
          this.getRightSwipeSubject().onNext(e2);
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, changeQuickRedirect, false, 48731);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (e1 != null && e2 != null && !this.consumed) {
      // GestureDetector reports distance as previous position minus current, so a net move toward
      // larger x makes the sum negative and emits on the left subject.
      this.accumulatedDx += distanceX;
      this.accumulatedDy += distanceY;
      // Horizontal must exceed twice the vertical and also 250 px: sums of 300 and 100 fire, while
      // 300 and 160 do not, since 300 is not above 320.
      if (Math.abs(this.accumulatedDx) > Math.abs(this.accumulatedDy) * 2 && Math.abs(this.accumulatedDx) > 250) {
        this.consumed = true;
        if (this.accumulatedDx < 0) {
          this.getLeftSwipeSubject().onNext(e2);
        } else {
          this.getRightSwipeSubject().onNext(e2);
        }
        return true;
      }
    }
    return false;
  }

  private final GestureDetector getDetector() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48730);
    // detectorLazy builds the detector on the first call and returns the same one afterwards.
    return result.isSupported ? (GestureDetector) result.result : this.detectorLazy.getValue();
  }

  /**
   * Each subject is created on first access; subscribers receive the MotionEvent that completed
   * the swipe.
   */
  public final PublishSubject<Object> getRightSwipeSubject() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48728);
    return result.isSupported ? (PublishSubject<Object>) result.result : this.rightSwipeSubject.getValue();
  }

  public final PublishSubject<Object> getLeftSwipeSubject() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48726);
    return result.isSupported ? (PublishSubject<Object>) result.result : this.leftSwipeSubject.getValue();
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds no state; the second constructor only forwards to the first.
   */
  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Shared stateless factory whose invoke returns a new PublishSubject each time; the lazy field
   * keeps the first one for the life of the listener.
   */
  @Metadata
  public static final class LeftSwipeSubjectFactory extends Lambda<PublishSubject<Object>> implements Function0<PublishSubject<Object>> {
    public static final LeftSwipeSubjectFactory INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PublishSubject<Object> invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48725);
      return result.isSupported ? (PublishSubject<Object>) result.result : PublishSubject.create();
    }

    public LeftSwipeSubjectFactory() {
      super(0);
    }

    static {
      LeftSwipeSubjectFactory instance = new LeftSwipeSubjectFactory();
      INSTANCE = instance;
    }
  }

  /**
   * Same as the left factory, but it backs rightSwipeSubject.
   */
  @Metadata
  public static final class RightSwipeSubjectFactory extends Lambda<PublishSubject<Object>> implements Function0<PublishSubject<Object>> {
    public static final RightSwipeSubjectFactory INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PublishSubject<Object> invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48724);
      return result.isSupported ? (PublishSubject<Object>) result.result : PublishSubject.create();
    }

    public RightSwipeSubjectFactory() {
      super(0);
    }

    static {
      RightSwipeSubjectFactory instance = new RightSwipeSubjectFactory();
      INSTANCE = instance;
    }
  }

  /**
   * An inner class, so the detector it builds reports its gestures to the enclosing listener.
   */
  @Metadata
  final class DetectorFactory extends Lambda<GestureDetector> implements Function0<GestureDetector> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final Context context;

    @Override
    public final GestureDetector invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48723);
      if (result.isSupported) {
        return (GestureDetector) result.result;
      }
      return new GestureDetector(context, SwipeGestureListener.this);
    }

    DetectorFactory(Context context) {
      super(0);
      this.context = context;
    }
  }
}
