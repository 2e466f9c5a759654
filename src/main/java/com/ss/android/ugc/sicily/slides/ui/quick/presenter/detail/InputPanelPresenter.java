/*
 * Turns raw touch events into a conditional "right_slide" event on the SlideViewModel. Touches
 * posted to touchEventLiveData reach handleTouch, which clears the per-gesture state on
 * ACTION_DOWN and forwards each event to a SwipeGestureListener. Each emission of that listener's
 * left-swipe subject calls sendRightSlideEvent, which posts only when every gate passes. Two flags
 * feed those gates: inputPanelShown follows the "show_input_panel" event from LiveEventViewModel,
 * and panelDismissed latches true when SlideStateViewModel reports visibility. All wiring happens
 * in shouldHide, and the view models and the listener are created lazily on first use.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail;

import android.content.Context;
import android.view.MotionEvent;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.gesture.SwipeGestureListener;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideStateViewModel;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a "right_slide" event on a swipe unless the input panel is shown or the slide state blocks it.
 */
public final class InputPanelPresenter extends SicilyBaseFragment {
    /**
     * Every method and inner-class call consults PatchProxy with this hook before running its own
     * body; when the result is supported, that result is returned or the call simply ends, and the
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LazyThreadSafetyMode.NONE builds the value on the first getValue without locking, so the
     * getters that read it must stay on one thread; the value is the LiveEventViewModel taken from
     * the getHelper() holder.
     */
    public final Lazy panelService$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LiveEventInitializer());
    /**
     * The SlideViewModel holding the positions, the loading flag and the event and touch LiveData,
     * fetched through getHelper() on first getQuickState call.
     */
    public final Lazy quickState$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideInitializer());
    /**
     * Unlike the other view models, this one comes from SlideStateViewModel.Companion.obtain with
     * the host context rather than from getHelper().
     */
    public final Lazy slideViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideStateInitializer());
    /**
     * Mirrors the last "show_input_panel" value, with null counting as false; resetState never
     * clears it, so it carries across gestures.
     */
    public boolean inputPanelShown;
    /**
     * Set true by a true visibility emission and cleared only by resetState on the next
     * ACTION_DOWN, so one visibility signal blocks the slide event until a new gesture starts.
     */
    public boolean panelDismissed;
    /**
     * Built from the host context by whichever of shouldHide or the first touch calls
     * getTouchHandler first.
     */
    public final Lazy touchHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwipeListenerInitializer());

    /**
     * Initializer for panelService$delegate; it runs inside the inner class, so it reaches the
     * outer helper through the static getRootView bridge.
     */
    @Metadata
    final class LiveEventInitializer extends Lambda<LiveEventViewModel> implements Function0<LiveEventViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final LiveEventViewModel invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67673);
            if (patchProxyResult.isSupported) {
                return (LiveEventViewModel) patchProxyResult.result;
            }
            return InputPanelPresenter.getRootView(InputPanelPresenter.this).getViewModel(LiveEventViewModel.class);
        }

        LiveEventInitializer() {
            super(0);
        }
    }

    @Metadata
    final class SlideInitializer extends Lambda<SlideViewModel> implements Function0<SlideViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SlideViewModel invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67679);
            if (patchProxyResult.isSupported) {
                return (SlideViewModel) patchProxyResult.result;
            }
            return InputPanelPresenter.getRootView(InputPanelPresenter.this).getViewModel(SlideViewModel.class);
        }

        SlideInitializer() {
            super(0);
        }
    }

    @Metadata
    final class SlideStateInitializer extends Lambda<SlideStateViewModel> implements Function0<SlideStateViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SlideStateViewModel invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67680);
            if (patchProxyResult.isSupported) {
                return (SlideStateViewModel) patchProxyResult.result;
            }
            // The context comes from getHostContext through the getContextOf bridge.
            return SlideStateViewModel.Companion.obtain(InputPanelPresenter.getContextOf(InputPanelPresenter.this));
        }

        SlideStateInitializer() {
            super(0);
        }
    }

    @Metadata
    final class SwipeListenerInitializer extends Lambda<SwipeGestureListener> implements Function0<SwipeGestureListener> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SwipeGestureListener invoke() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67678);
            if (patchProxyResult.isSupported) {
                return (SwipeGestureListener) patchProxyResult.result;
            }
            Context context = InputPanelPresenter.getContextOf(InputPanelPresenter.this);
            return new SwipeGestureListener(context);
        }

        SwipeListenerInitializer() {
            super(0);
        }
    }

    /**
     * Static bridge that lets the anonymous left-swipe consumer in shouldHide reach the private
     * sendRightSlideEvent.
     */
    public static final void sendRightSlideEventOf(InputPanelPresenter inputPanelPresenter) {
        if (PatchProxy.proxy(new Object[]{inputPanelPresenter}, null, changeQuickRedirect, true, 67683).isSupported) {
            return;
        }
        inputPanelPresenter.sendRightSlideEvent();
    }

    /**
     * Bridge used by the initializers; returns getHelper(), the holder the view models are fetched
     * from by class.
     */
    public static final ViewModelHolder getRootView(InputPanelPresenter inputPanelPresenter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inputPanelPresenter}, null, changeQuickRedirect, true, 67681);
        if (patchProxyResult.isSupported) {
            return (ViewModelHolder) patchProxyResult.result;
        }
        return inputPanelPresenter.getHelper();
    }

    /**
     * Bridge returning getHostContext() for the SlideStateViewModel and SwipeGestureListener
     * initializers.
     */
    public static final Context getContextOf(InputPanelPresenter inputPanelPresenter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inputPanelPresenter}, null, changeQuickRedirect, true, 67689);
        if (patchProxyResult.isSupported) {
            return (Context) patchProxyResult.result;
        }
        return inputPanelPresenter.getHostContext();
    }

    /**
     * Bridge from the touchEventLiveData observer to the private handleTouch.
     */
    public static final void handleTouchOf(InputPanelPresenter inputPanelPresenter, MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{inputPanelPresenter, motionEvent}, null, changeQuickRedirect, true, 67688).isSupported) {
            return;
        }
        inputPanelPresenter.handleTouch(motionEvent);
    }

    private final void handleTouch(MotionEvent motionEvent) {
        if (!PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 67682).isSupported) {
            // The reset runs before dispatch, so each gesture starts with loading and dismissal
            // cleared, and a swipe recognised later in that gesture is judged only against state
            // from this gesture; every action, DOWN included, is still forwarded to the listener.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                resetState();
            }
            getTouchHandler().dispatchTouchEvent(motionEvent);
        }
    }

    private final LiveEventViewModel getPanelService() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67690);
        return (LiveEventViewModel) (patchProxyResult.isSupported ? patchProxyResult.result : panelService$delegate.getValue());
    }

    private final SwipeGestureListener getTouchHandler() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67685);
        return (SwipeGestureListener) (patchProxyResult.isSupported ? patchProxyResult.result : touchHandler$delegate.getValue());
    }

    private final void resetState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67691).isSupported) {
            // These writes land on the SlideViewModel instance, not on this presenter, so any code
            // reading that view model sees currentPosition -1 and isLoading false after each
            // ACTION_DOWN.
            getQuickState().setCurrentPosition(-1);
            getQuickState().isLoading = false;
            this.panelDismissed = false;
        }
    }

    private final void sendRightSlideEvent() {
        // All five checks must pass: panel not shown, lastPosition exactly 0, position 0 or less,
        // not loading, and no dismissal in this gesture. For example, lastPosition 0 and position
        // -1 with isLoading and both flags false posts the event, while lastPosition 1 or position
        // 2 posts nothing. The && chain stops at the first failing check.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67693).isSupported && !this.inputPanelShown && getQuickState().lastPosition == 0 && getQuickState().position <= 0 && !getQuickState().isLoading && !this.panelDismissed) {
            // LiveData.setValue must run on the main thread; observers of eventLiveData receive
            // the fixed string "right_slide".
            getQuickState().eventLiveData.setValue("right_slide");
        }
    }

    @Override
    public void shouldHide(Countable countable) {
        // Registers three observers and one subscription, in this order, after super.shouldHide;
        // each call registers a fresh set.
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 67687).isSupported) {
            super.shouldHide(countable);
            // Bound to the lifecycle owner from getViewModel(), so LiveData delivers only while
            // that owner is active and drops the observer when it is destroyed.
            getPanelService().observe(getViewModel(), "show_input_panel", new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onShowInputPanel((Boolean) value);
                }

                public final void onShowInputPanel(Boolean shown) {
                    if (PatchProxy.proxy(new Object[]{shown}, this, changeQuickRedirect, false, 67674).isSupported) {
                        return;
                    }
                    // areEqual against Boolean true avoids unboxing, so null and false both clear
                    // the flag.
                    InputPanelPresenter.this.inputPanelShown = Intrinsics.areEqual(shown, Boolean.valueOf(true));
                }
            });
            getSlideViewModel().visibilityLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onVisibilityChanged((Boolean) value);
                }

                public final void onVisibilityChanged(Boolean visible) {
                    if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 67675).isSupported) {
                        return;
                    }
                    // Only true emissions act; false leaves panelDismissed unchanged, so only
                    // resetState clears it.
                    if (visible) {
                        InputPanelPresenter.this.panelDismissed = true;
                    }
                }
            });
            getQuickState().touchEventLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onTouchEvent((MotionEvent) value);
                }

                public final void onTouchEvent(MotionEvent event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 67676).isSupported) {
                        return;
                    }
                    InputPanelPresenter.handleTouchOf(InputPanelPresenter.this, event);
                }
            });
            // Left-swipe emissions trigger the "right_slide" check; the Disposable returned by
            // subscribe is handed to appendDisposable.
            appendDisposable(getTouchHandler().getLeftSwipeSubject().subscribe(new Consumer<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void accept(Object value) {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 67677).isSupported) {
                        return;
                    }
                    InputPanelPresenter.sendRightSlideEventOf(InputPanelPresenter.this);
                }
            }));
        }
    }

    /**
     * Used by resetState, sendRightSlideEvent and shouldHide; each call checks the patch hook
     * again, but the Lazy value itself is built once.
     */
    private final SlideViewModel getQuickState() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67686);
        return (SlideViewModel) (patchProxyResult.isSupported ? patchProxyResult.result : quickState$delegate.getValue());
    }

    /**
     * Read only in shouldHide, to reach visibilityLiveData.
     */
    private final SlideStateViewModel getSlideViewModel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67692);
        return (SlideStateViewModel) (patchProxyResult.isSupported ? patchProxyResult.result : slideViewModel$delegate.getValue());
    }
}
