/*
 * Shows and hides the pause icon over the video on the mask layer, keeping it in step with the
 * player and with the shared VideoEventViewModel. initViews finds the icon view and registers this
 * object as a lifecycle observer. bindObservers then reacts to resume events, single taps, changes
 * of the bound item, the playing flag and the muted flag. A single tap toggles the icon through
 * updatePauseIcon, which reads the player state and records the outcome in isPaused and
 * visibleEvent. Playing and muted changes go through updateForState, which acts only while
 * pageVisibleEvent holds true.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.mask;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VideoPausePresenter extends BaseDetailFragment implements LifecycleObserver {
    public static ChangeQuickRedirect redirector;
    public static final Companion Companion = new Companion(null);
    /**
     * Null until initViews assigns it. onPause, the observers and both update methods dereference
     * it, so initViews has to run before any of them.
     */
    public View pauseIconView;
    /**
     * Built by PlayerViewModelInit on the first getPlayerViewModel call, then cached.
     * LazyThreadSafetyMode.NONE does no locking, so it relies on being read from one thread.
     */
    public final Lazy playerViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerViewModelInit(this));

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
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 68738).isSupported) {
            // Removes the registration made in initViews, so onPause stops firing for this
            // presenter once it is detached.
            getLifecycleOwner().getLifecycle().removeObserver(this);
            super.onDetach();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // Only an icon not recorded in isPaused is hidden. updatePauseIcon sets isPaused true when
        // it shows the icon, so a tap-shown icon survives the pause. An icon shown by
        // updateForState, which never sets isPaused, is hidden.
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 68741).isSupported && !getDetailViewModel().isPaused) {
            this.pauseIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindObservers() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 68737).isSupported) {
            // Every observer is tied to getLifecycleOwner(). LiveData delivers to them only while
            // that owner is at least started and drops them when it is destroyed.
            getDetailViewModel().resumeEvent.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect redirector;

                @Override
                public void onChanged(Object value) {
                    onResumeEvent((Unit) value);
                }

                public final void onResumeEvent(Unit unit) {
                    if (PatchProxy.proxy(new Object[]{unit}, this, redirector, false, 68721).isSupported) {
                        return;
                    }
                    // A resume event hides the icon unconditionally, without touching isPaused or
                    // visibleEvent.
                    VideoPausePresenter.accessPauseIconView(VideoPausePresenter.this).setVisibility(View.GONE);
                }
            });
            getDetailViewModel().singleTapEvent.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect redirector;

                @Override
                public void onChanged(Object value) {
                    onSingleTap((MotionEvent) value);
                }

                public final void onSingleTap(MotionEvent event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, redirector, false, 68722).isSupported) {
                        return;
                    }
                    // Taps on a deleted item leave the icon as it is.
                    if (FeedStructKt.isDeleted(VideoPausePresenter.accessStruct(VideoPausePresenter.this))) {
                        return;
                    }
                    // Goes through a static accessor because updatePauseIcon is private to the
                    // outer class.
                    VideoPausePresenter.accessUpdatePauseIcon(VideoPausePresenter.this);
                }
            });
            getPlayerViewModel().structLiveData.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect redirector;

                @Override
                public void onChanged(Object value) {
                    onStructChanged((SicilyStruct) value);
                }

                public final void onStructChanged(SicilyStruct struct) {
                    if (PatchProxy.proxy(new Object[]{struct}, this, redirector, false, 68723).isSupported) {
                        return;
                    }
                    // A different item is now bound: hide the icon and forget the paused state.
                    if (!Intrinsics.areEqual(struct != null ? (Object) FeedStructKt.getAwemeId(struct) : (Object) null,
                            (Object) VideoPausePresenter.accessItemId(VideoPausePresenter.this))) {
                        VideoPausePresenter.accessPauseIconView(VideoPausePresenter.this).setVisibility(View.GONE);
                        VideoPausePresenter.accessDetailViewModel(VideoPausePresenter.this).isPaused = false;
                    }
                }
            });
            // The playing flag is observed through a function reference wrapped in
            // FunctionObserver instead of an anonymous Observer. Its values still end up in
            // updateForState.
            LiveData noisyHandler = getPlayerViewModel().playingLiveData;
            LifecycleOwner lifecycleOwner = getLifecycleOwner();
            @Metadata
            final class UpdateForStateReference extends kotlin.jvm.internal.AdaptedFunctionReference implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke(Object value) {
                    invoke((Boolean) value);
                    return Unit.INSTANCE;
                }

                public final void invoke(Boolean bool) {
                    if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 68724).isSupported) {
                        return;
                    }
                    // Mask 2 sets bit 1, so updateForState$default replaces the false passed here
                    // with true. As a result, a playing change can make the icon appear while the
                    // player is paused.
                    VideoPausePresenter.updateForState$default((VideoPausePresenter) this.receiver, bool, false, 2, null);
                }

                public UpdateForStateReference(VideoPausePresenter presenter) {
                    // Records arity 1, the presenter as receiver, and the name and signature
                    // strings given. The invoke methods above use only the receiver.
                    super(1, presenter, VideoPausePresenter.class, "noisy", "noisy(Ljava/lang/Boolean;Z)V", 0);
                }
            }
            UpdateForStateReference noisyReference = new UpdateForStateReference(this);
            noisyHandler.observe(lifecycleOwner, new FunctionObserver(noisyReference));
            getPlayerViewModel().mutedLiveData.observe(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect redirector;

                @Override
                public void onChanged(Object value) {
                    onMutedChanged((Boolean) value);
                }

                public final void onMutedChanged(Boolean bool) {
                    if (PatchProxy.proxy(new Object[]{bool}, this, redirector, false, 68725).isSupported) {
                        return;
                    }
                    // The muted value is passed in the playing position with showIcon false. It
                    // can therefore update visibleEvent and hide the icon, but it never makes the
                    // icon appear.
                    VideoPausePresenter.accessUpdateForState(VideoPausePresenter.this, bool, false);
                }
            });
        }
    }

    private final void updatePauseIcon() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 68728).isSupported) {
            // To enter the show path, all four tests must pass: icon not VISIBLE, visibleEvent not
            // false (null passes), and the player neither completed nor in error. Failing any one
            // of them, for example tapping while the icon is visible, takes the else branch and
            // hides the icon.
            if (this.pauseIconView.getVisibility() != View.VISIBLE && !Intrinsics.areEqual(getDetailViewModel().visibleEvent.getValue(), (Object) false) && !getPlayerViewModel().getPlayer().getStateChecker().isCompleted() && !getPlayerViewModel().getPlayer().getStateChecker().isError()) {
                // Inside the show path, nothing changes unless the player already reports paused.
                // This method only reads player state and never pauses or resumes playback itself.
                if (getPlayerViewModel().getPlayer().getStateChecker().isPaused()) {
                    this.pauseIconView.setVisibility(View.VISIBLE);
                    // The icon starts at 2.5x scale and fully transparent, then shrinks to 1x and
                    // fades in over 100 ms.
                    this.pauseIconView.setScaleX(2.5f);
                    this.pauseIconView.setScaleY(2.5f);
                    this.pauseIconView.setAlpha(0.0f);
                    this.pauseIconView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(100).start();
                    // Setting isPaused true makes onPause keep the icon. visibleEvent is set to
                    // false here and back to true when the icon is hidden in the else branch.
                    getDetailViewModel().isPaused = true;
                    getDetailViewModel().visibleEvent.setValue(false);
                }
            } else {
                this.pauseIconView.setVisibility(View.GONE);
                getDetailViewModel().isPaused = false;
                getDetailViewModel().visibleEvent.setValue(Boolean.valueOf(true));
            }
        }
    }

    // Static accessors used by the inner classes, each a separate patch entry point.
    public static final View accessPauseIconView(VideoPausePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68742);
        if (result.isSupported) {
            return (View) result.result;
        }
        return presenter.pauseIconView;
    }

    public static final SicilyStruct accessStruct(VideoPausePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68736);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        return presenter.sicilyStruct;
    }

    public static final void accessUpdatePauseIcon(VideoPausePresenter presenter) {
        if (!PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68732).isSupported) {
            presenter.updatePauseIcon();
        }
    }

    public static final String accessItemId(VideoPausePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68734);
        if (result.isSupported) {
            return (String) result.result;
        }
        return presenter.getSicilyId();
    }

    public static final VideoEventViewModel accessDetailViewModel(VideoPausePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68729);
        if (result.isSupported) {
            return (VideoEventViewModel) result.result;
        }
        return presenter.getDetailViewModel();
    }

    public static final ViewModelHolder accessHelper(VideoPausePresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, redirector, true, 68730);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return presenter.getHelper();
    }

    @Override
    public void initViews(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, redirector, false, 68733).isSupported) {
            View findFluentView = findFluentView(R.id.video_pause_icon);
            this.pauseIconView = findFluentView;
            // Pairs with removeObserver in onDetach. The ON_PAUSE handler onPause is reached only
            // through this registration.
            getLifecycleOwner().getLifecycle().addObserver(this);
        }
    }

    private final void updateForState(Boolean bool, boolean showIcon) {
        // Nothing happens unless pageVisibleEvent.a() returns true. When playing is false, the
        // player is paused and the icon is gone, showIcon decides whether the icon appears, and
        // false is passed to visibleEvent either way.
        if (!PatchProxy.proxy(new Object[]{bool, Byte.valueOf(showIcon ? (byte) 1 : 0)}, this, redirector, false, 68744).isSupported && Intrinsics.areEqual(getDetailViewModel().pageVisibleEvent.getValue(), (Object) true)) {
            // A null playing value fails both equality tests, so it hides the icon only when the
            // player is completed or in error. Playing false with the icon already visible, or
            // with the player not paused, changes nothing, and isPaused is never touched here.
            if (Intrinsics.areEqual((Object) bool, (Object) false) && getPlayerViewModel().getPlayer().getStateChecker().isPaused() && this.pauseIconView.getVisibility() == View.GONE) {
                if (showIcon) {
                    this.pauseIconView.setVisibility(View.VISIBLE);
                }
                getDetailViewModel().visibleEvent.setValue(false);
            } else if (Intrinsics.areEqual((Object) bool, (Object) true) || getPlayerViewModel().getPlayer().getStateChecker().isCompleted() || getPlayerViewModel().getPlayer().getStateChecker().isError()) {
                this.pauseIconView.setVisibility(View.GONE);
                getDetailViewModel().visibleEvent.setValue(true);
            }
        }
    }

    public static final void accessUpdateForState(VideoPausePresenter presenter, Boolean bool, boolean showIcon) {
        if (!PatchProxy.proxy(new Object[]{presenter, bool, Byte.valueOf(showIcon ? (byte) 1 : 0)}, null, redirector, true, 68731).isSupported) {
            presenter.updateForState(bool, showIcon);
        }
    }

    public static void updateForState$default(VideoPausePresenter videoPausePresenter, Boolean bool, boolean showIcon, int mask, Object obj) {
        if (!PatchProxy.proxy(new Object[]{videoPausePresenter, bool, Byte.valueOf(showIcon ? (byte) 1 : 0), Integer.valueOf(mask), obj}, null, redirector, true, 68735).isSupported) {
            boolean show = showIcon;
            // Bit 1 of mask (value 2) forces show to true; with mask 0 the caller's showIcon is
            // kept. The only caller, the playing observer, passes 2.
            if ((mask & 2) != 0) {
                show = true;
            }
            videoPausePresenter.updateForState(bool, show);
        }
    }

    private final VideoPlayerViewModel getPlayerViewModel() {
        Object obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 68740);
        if (result.isSupported) {
            obj = result.result;
        } else {
            // The first call runs PlayerViewModelInit.invoke, which asks the ViewModelHolder for a
            // VideoPlayerViewModel. Later calls return that same instance.
            obj = this.playerViewModelLazy.getValue();
        }
        return (VideoPlayerViewModel) obj;
    }

    @Metadata
    final class PlayerViewModelInit extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final VideoPausePresenter presenter;

        PlayerViewModelInit(VideoPausePresenter videoPausePresenter) {
            super(0);
            this.presenter = videoPausePresenter;
        }

        @Override
        public final VideoPlayerViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68727);
            if (result.isSupported) {
                return (VideoPlayerViewModel) result.result;
            }
            // Uses accessHelper to reach the outer presenter's getHelper.
            return VideoPausePresenter.accessHelper(this.presenter).getViewModel(VideoPlayerViewModel.class);
        }
    }
}
