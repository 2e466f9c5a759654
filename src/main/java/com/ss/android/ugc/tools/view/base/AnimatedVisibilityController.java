/*
 * Drives a view's visibility through show and hide transitions and reports each step as a
 * VisibilityEvent. Without an animator, show and hide fall through to showNow and hideNow, which
 * switch visibility at once and emit the start and end events back to back. With an animator, show
 * and hide set SHOWING or HIDING and call the animator's addListener or removeListener. The
 * listener registered in the constructor then updates state, view and optional mask as the
 * animator calls onPause, onResume, onStop and onStart. A request against a running transition is
 * stored in pendingAction and replayed through flushPendingAction when that transition ends.
 */
package com.ss.android.ugc.tools.view.base;

import android.view.View;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.playback.PlaybackListenerAdapter;
import com.ss.android.ugc.aweme.playback.PlaybackObservable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class AnimatedVisibilityController implements AnimatedVisibility {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View view;
    /**
     * Null when the constructor got no animation view; every show and hide is then immediate.
     */
    public final PlaybackObservable animator;
    /**
     * Starts as UNKNOWN; isVisible counts only SHOWING and SHOWN, so UNKNOWN reads as hidden.
     */
    public State state;
    /**
     * Holds at most one deferred request; a newer request overwrites the older one.
     */
    public PendingAction pendingAction;
    /**
     * Receives every VisibilityEvent; callers only get it through stateChanges, which hides the
     * subject so they cannot push events into it.
     */
    public final io.reactivex.subjects.Subject<VisibilityEvent> stateSubject;

    /**
     * Request to replay once the current transition ends; NONE means nothing is waiting.
     */
    @Metadata
    public enum PendingAction {
        NONE,
        SHOW,
        HIDE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * UNKNOWN before the first call, SHOWING or HIDING while animating, SHOWN or HIDE once
     * settled.
     */
    @Metadata
    public enum State {
        UNKNOWN,
        SHOWING,
        SHOWN,
        HIDING,
        HIDE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Override
    public boolean isVisible() {
        // A show in progress already counts as visible, and a hide in progress already counts as
        // hidden.
        return this.state == State.SHOWING || this.state == State.SHOWN;
    }

    @Override
    public Observable<VisibilityEvent> stateChanges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71624);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return this.stateSubject.hide();
    }

    /**
     * Replays the deferred request. It is reached only through flushPendingAction after a
     * transition ends, so state is SHOWN or HIDE, and the replayed call starts a new animation
     * rather than deferring again.
     */
    private final void applyPendingAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71625).isSupported)
      return;
    if (this.pendingAction == PendingAction.SHOW) {
        show();
    } else if (this.pendingAction == PendingAction.HIDE) {
        hide();
    }

        // Reset whatever the replay did, so each deferred request is replayed at most once.
        this.pendingAction = PendingAction.NONE;
    }

    @Override
    public void showNow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71622).isSupported) {
            return;
        }
        // SHOWN makes a later show() a no-op, while hide() can still start an animation.
        this.state = State.SHOWN;
        this.view.setVisibility(View.VISIBLE);
        // Both events go out together, so visibilityChanges, which keeps only the starting events,
        // still reports this switch.
        this.stateSubject.onNext(VisibilityEvent.PRE_SHOW);
        this.stateSubject.onNext(VisibilityEvent.SHOWN);
    }

    @Override
    public void hideNow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71623).isSupported) {
            return;
        }
        // HIDE makes a later hide() a no-op, while show() can still start an animation.
        this.state = State.HIDE;
        // GONE takes the view out of layout as well as out of drawing.
        this.view.setVisibility(View.GONE);
        this.stateSubject.onNext(VisibilityEvent.PRE_HIDE);
        this.stateSubject.onNext(VisibilityEvent.HIDDEN);
    }

    @Override
    public Observable<Boolean> visibilityChanges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71628);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Keeps only PRE_SHOW and PRE_HIDE and maps them to true and false, so subscribers hear of
        // a change as it starts. For example, showNow emits PRE_SHOW then SHOWN, and this stream
        // emits a single true.
        Observable<VisibilityEvent> stateChanges = stateChanges();
        PreChangeFilter<VisibilityEvent> preChangeFilter = PreChangeFilter.INSTANCE;
        PreShowMapper preShowMapper = PreShowMapper.INSTANCE;
        return stateChanges.filter(preChangeFilter).map(preShowMapper);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71629).isSupported) {
            return;
        }

        // With no animator the show is immediate, and pendingAction is left untouched.
        if (this.animator == null) {
            showNow();
            return;
        }

        switch (this.state) {
            // A show during a hide waits; the listener's onStart replays it after the hide
            // completes.
            case HIDING:
                this.pendingAction = PendingAction.SHOW;
                return;
            // Already showing or shown: nothing starts, and a hide queued during SHOWING is
            // cancelled, so the view stays shown.
            case SHOWING:
            case SHOWN:
                this.pendingAction = PendingAction.NONE;
                return;
            // UNKNOWN or HIDE: with the default ViewAnimator, calling addListener is what starts
            // the show animation; the constructor's listener then gets onPause at its start and
            // onResume at its end.
            default:
                this.state = State.SHOWING;
                this.animator.addListener(new PlaybackListenerAdapter());

        }
    }

    @Override
    public void hide() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71626).isSupported) {
            return;
        }

        if (this.animator == null) {
            hideNow();
            return;
        }

        switch (this.state) {
            // A hide during a show waits; the listener's onResume replays it after the show
            // completes.
            case SHOWING:
                this.pendingAction = PendingAction.HIDE;
                return;
            // Already hiding or hidden: nothing starts, and a show queued during HIDING is
            // cancelled.
            case HIDING:
            case HIDE:
                this.pendingAction = PendingAction.NONE;
                return;
            // UNKNOWN or SHOWN: with ViewAnimator, removeListener drops any posted or running show
            // and starts the hide animation.
            default:
                this.state = State.HIDING;
                this.animator.removeListener(new PlaybackListenerAdapter());

        }

    }

    /**
     * Static entry point the anonymous listener uses to reach the private applyPendingAction.
     */
    public static final void flushPendingAction(AnimatedVisibilityController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 71627).isSupported) {
            return;
        }
        controller.applyPendingAction();
    }

    public AnimatedVisibilityController(View view, View maskView, View animationView, kotlin.jvm.functions.Function1<? super View, ? extends PlaybackObservable> animatorFactory) {
        this.view = view;
        // The factory receives animationView, not view, so the animated view can differ from the
        // one whose visibility is switched; the factory is not called when animationView is null.
        this.animator = animationView != null ? animatorFactory.invoke(animationView) : null;
        this.state = State.UNKNOWN;
        this.pendingAction = PendingAction.NONE;
        // create is a static factory, so calling it through the null-typed reference does not
        // dereference it; a PublishSubject gives subscribers only the events emitted after they
        // subscribe.
        this.stateSubject = ((io.reactivex.subjects.PublishSubject) null).create();
        PlaybackObservable viewAnimator = this.animator;
        if (viewAnimator != null) {
            // Callbacks map to transition steps as ViewAnimator fires them: onPause starts a show,
            // onResume ends it, onStop starts a hide and onStart ends it.
            viewAnimator.addListener(new com.ss.android.ugc.aweme.playback.ExtendedPlaybackListener.NoOpPlaybackListener(){
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71612).isSupported) {
                        return;
                    }
                    // End of a hide: the view and mask leave layout, and HIDDEN is emitted before
                    // any queued show is replayed.
                    state = State.HIDE;
                    if (maskView != null) {
                        maskView.setVisibility(View.GONE);
                    }
                    view.setVisibility(View.GONE);
                    stateSubject.onNext(VisibilityEvent.HIDDEN);
                    flushPendingAction(AnimatedVisibilityController.this);
                }

                @Override
                public void onPause() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71613)
                            .isSupported) {
                        return;
                    }
                    // Start of a show: the view and mask become visible before the animation runs;
                    // state stays SHOWING as set by show().
                    view.setVisibility(View.VISIBLE);
                    if (maskView != null) {
                        maskView.setVisibility(View.VISIBLE);
                    }
                    stateSubject.onNext(VisibilityEvent.PRE_SHOW);
                }

                @Override
                public void onResume() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71615)
                            .isSupported) {
                        return;
                    }
                    // End of a show: the mask is removed, and SHOWN is emitted before any queued
                    // hide is replayed.
                    state = State.SHOWN;
                    if (maskView != null) {
                        maskView.setVisibility(View.GONE);
                    }
                    stateSubject.onNext(VisibilityEvent.SHOWN);
                    flushPendingAction(AnimatedVisibilityController.this);
                }

                @Override
                public void onStop() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71614)
                            .isSupported) {
                        return;
                    }
                    // Start of a hide: the mask covers the view, which stays visible until
                    // onStart.
                    if (maskView != null) {
                        maskView.setVisibility(View.VISIBLE);
                    }
                    stateSubject.onNext(VisibilityEvent.PRE_HIDE);
                }
            });
        }
    }

    /**
     * Kotlin default-argument bridge. Bit 2 replaces maskView with null, and bit 8 replaces the
     * factory with ViewAnimatorFactory.INSTANCE. For example, mask 10 applies both defaults.
     */
    public AnimatedVisibilityController(View view, View maskView, View animationView, kotlin.jvm.functions.Function1 animatorFactory, int mask, DefaultConstructorMarker marker) {
        this(view, (mask & 2) != 0 ? null : maskView, animationView, (mask & 8) != 0 ? ViewAnimatorFactory.INSTANCE : animatorFactory);
    }

}
