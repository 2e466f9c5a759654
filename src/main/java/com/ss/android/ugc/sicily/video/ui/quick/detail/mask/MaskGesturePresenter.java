/*
 * Turns raw touches on the mask's host view into detail-page events and a swipe-to-close gesture.
 * initViews builds a gesture listener, wraps its GestureDetector in GestureTouchListener and
 * installs it on the host view; onDetach removes it again. Single taps, double taps and long
 * presses are forwarded as MotionEvents to matching LiveData on the shared VideoEventViewModel,
 * and VideoPausePresenter observes singleTapEvent. A rightward fling, or a mostly horizontal
 * rightward scroll, finishes the host activity, and swipeHandled allows at most one swipe decision
 * per touch sequence.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.mask;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MaskGesturePresenter extends BaseDetailFragment {
    public static ChangeQuickRedirect redirector;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onDetach() {
        // Clears the listener set in initViews, so the view stops feeding a detector whose
        // callbacks reach this presenter's view model and activity.
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 68710).isSupported) {
            super.onDetach();
            getHostView().setOnTouchListener(null);
        }
    }

    /**
     * Static route through the proxy to getDetailViewModel. The anonymous listener below reaches
     * the view model through this method rather than calling getDetailViewModel directly.
     */
    public static final VideoEventViewModel accessDetailViewModel(MaskGesturePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68709);
        if (result.isSupported) {
            return (VideoEventViewModel) result.result;
        }
        return presenter.getDetailViewModel();
    }

    /**
     * Same pattern for getHostActivity. Both swipe handlers call finish on the activity it
     * returns.
     */
    public static final FragmentActivity accessHostActivity(MaskGesturePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68711);
        if (result.isSupported) {
            return (FragmentActivity) result.result;
        }
        return presenter.getHostActivity();
    }

    @Override
    public void initViews(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, redirector, false, 68712).isSupported) {
            GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
                public static ChangeQuickRedirect redirector;
                // Becomes true once a fling or scroll in the current gesture has been treated as a
                // horizontal swipe. After that, both swipe handlers stop evaluating until onDown
                // clears it.
                public boolean swipeHandled;
                // Running sums of onScroll distances since the last onDown. They let a slow drag
                // that never becomes a fling still count as a swipe.
                public float totalDistanceX;
                public float totalDistanceY;

                @Override
                public void onLongPress(MotionEvent event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, redirector, false, 68706).isSupported) {
                        return;
                    }
                    // setValue updates the LiveData synchronously, so observers that are active at
                    // this moment run before this returns.
                    MaskGesturePresenter.accessDetailViewModel(MaskGesturePresenter.this).longPressEvent.setValue(event);
                }

                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, redirector, false, 68704);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Returning true marks the double tap as handled. GestureDetector calls
                    // onSingleTapConfirmed only when no second tap follows, so a double tap never
                    // also produces a singleTapEvent.
                    MaskGesturePresenter.accessDetailViewModel(MaskGesturePresenter.this).doubleTapEvent.setValue(event);
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, redirector, false, 68703);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Resetting on each down confines swipe detection to one gesture. Without
                    // this, a swipe handled once would block every later one, and the distance
                    // sums would carry over between gestures.
                    swipeHandled = false;
                    totalDistanceX = 0.0F;
                    totalDistanceY = 0.0F;
                    // This return value does not affect touch delivery, because
                    // GestureTouchListener ignores what the detector returns.
                    return super.onDown(event);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, redirector, false, 68705);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    MaskGesturePresenter.accessDetailViewModel(MaskGesturePresenter.this).singleTapEvent.setValue(event);
                    return true;
                }

                // A fast horizontal fling to the right closes the page.
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)},
                            this, redirector, false, 68708);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Skips the check when either event is null, or when this gesture was already
                    // handled as a swipe, for example by onScroll.
                    if (e1 != null && e2 != null && !swipeHandled) {
                        float deltaX = e2.getX() - e1.getX();
                        float deltaY = Math.abs(e2.getY() - e1.getY());
                        float threshold = 100;
                        // Worked example: a drag from x=100, y=400 to x=320, y=430 gives deltaX
                        // 220 and deltaY 30. With velocityX 900 all three tests pass, the swipe is
                        // marked handled, and because deltaX is positive the activity finishes.
                        // The same drag leftward (deltaX -220) is also marked handled and returns
                        // true, but closes nothing.
                        if (deltaY < threshold && Math.abs(deltaX) > threshold && Math.abs(velocityX) > threshold) {
                            swipeHandled = true;
                            if (deltaX > 0) {
                                MaskGesturePresenter.accessHostActivity(MaskGesturePresenter.this).finish();
                            }
                            return true;
                        }
                    }
                    return false;
                }

                // A mostly horizontal scroll to the right closes the page.
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)},
                            this, redirector, false, 68707);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    if (e1 != null && e2 != null && !swipeHandled) {
                        // distanceX is the previous x minus the current x, so a rightward drag
                        // adds negative values. That is why a negative total means rightward
                        // below.
                        totalDistanceX += distanceX;
                        totalDistanceY += distanceY;
                        // Worked example: ten events, each with distanceX -30 and distanceY 5,
                        // give totals of -300 and 50. 300 is more than twice 50 and above 250, so
                        // the swipe is handled and the activity finishes. A total of +300
                        // (leftward) is also handled, but closes nothing.
                        if (Math.abs(totalDistanceX) > Math.abs(totalDistanceY) * 2 && Math.abs(totalDistanceX) > 250) {
                            swipeHandled = true;
                            if (totalDistanceX < 0) {
                                MaskGesturePresenter.accessHostActivity(MaskGesturePresenter.this).finish();
                            }
                            return true;
                        }
                    }
                    return false;
                }
            };
            // The context gives GestureDetector its touch slop and tap timeouts.
            Context hostContext = getHostContext();
            GestureDetector detector = new GestureDetector(hostContext, simpleOnGestureListener);
            // Replaces any touch listener already on the host view. onDetach sets it back to null
            // rather than restoring an earlier listener.
            getHostView().setOnTouchListener(new GestureTouchListener(detector));
        }
    }
}
