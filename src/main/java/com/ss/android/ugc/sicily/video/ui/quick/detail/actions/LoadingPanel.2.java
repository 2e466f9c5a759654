/*
 * Drives the detail page's line progress bar from playback events published by the detail view
 * model. Observers registered in bindObservers either request the bar through showProgress or drop
 * it through hideProgressIfIdle, using the static forwarders at the end of the class. Two flags
 * are shared across these paths: showImmediately picks between an immediate show and a 300 ms
 * delay, and progressRequested lets a pending delayed show cancel itself. initViews must assign
 * progressBar before any event reaches these paths.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer.PlaybackState;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.progress.LineProgressBar;
import com.ss.android.ugc.sicily.gateway.sicily.ReviewStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.util.LiveDataUtils;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 详情页loading态视图
 */
public final class LoadingPanel extends BaseDetailFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Null until initViews runs; every show, hide and reset path dereferences it.
     */
    public LineProgressBar progressBar;
    /**
     * Set true by playEvent and false by a false pageVisibleEvent; while true, showProgress skips
     * the 300 ms delay.
     */
    public boolean showImmediately;
    /**
     * True from showProgress until hideProgressIfIdle clears it; the delayed runnable reads it at
     * run time, not at post time.
     */
    public boolean progressRequested;

    /**
     * Resolved from the view model holder on first getValue, with LazyThreadSafetyMode.NONE, so no
     * locking guards that first access.
     */
    public final Lazy viewModel =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE,
                    new Function0<VideoPlayerViewModel>() {
                        @Override
                        public VideoPlayerViewModel invoke() {
                            return getViewModelHolderFor(LoadingPanel.this).getViewModel(VideoPlayerViewModel.class);
                        }
                    });

    // Shows the progress once the delay has passed, if it is still requested
    public final Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, showProgress posts at 0 ms and a hide at 100 ms clears the flag, so
            // this run at 300 ms returns without showing the bar.
            if (!progressRequested) {
                return;
            }
            progressBar.show();
        }
    };

    public LoadingPanel() {}

    @Override
    public void initViews(Countable idleIndicator) {
        // Must run before any observer fires, since every show and hide path uses this reference.
        progressBar = (LineProgressBar) findFluentView(R.id.progress_view);
    }

    // Shows the progress, delayed by 300 ms unless it should show immediately
    private void showProgress() {
        // 如果视频已经被删除或者审核不通过，就不需要显示progress
        if (FeedStructKt.isDeleted(sicilyStruct)
                || FeedStructKt.getReviewStatus(sicilyStruct) == ReviewStatus.Unpass) {
            return;
        }
        // The flag is set only after the deleted and Unpass checks pass, so filtered content never
        // leaves a pending show armed.
        progressRequested = true;

        if (showImmediately) {
            progressBar.show();
        } else {
            // The runnable is removed before posting again, so repeated requests restart one 300
            // ms wait instead of queuing several shows.
            progressBar.removeCallbacks(showProgressRunnable);
            progressBar.postDelayed(showProgressRunnable, 300L);
        }
    }

    // Checks the playback state before hiding
    private void hideProgressIfIdle() {
        // Keep the progress shown while the player state still requires it and the video is not deleted
        PlaybackState released = getPlayerViewModel().getPlayer().getStateChecker();
        // This returns early, leaving the flag and bar untouched, only when the state checker is
        // non-null, reports released, and the struct is not deleted. A deleted struct or a null
        // checker always falls through to the hide.
        if (released != null && released.isReleased() && !FeedStructKt.isDeleted(sicilyStruct)) {
            return;
        }
        progressRequested = false;
        // The hide runs only while the bar is animating; the flag is cleared either way.
        if (progressBar.isAnimating()) {
            progressBar.hide();
        }
    }

    @Override
    public void onSicilyChanged(SicilyStruct sicily) {
        // Only a change to a deleted struct acts here, and it goes through the same guarded hide;
        // any other change leaves the bar alone.
        if (FeedStructKt.isDeleted(sicily)) {
            hideProgressIfIdle();
        }
    }

    // Start listening for playback events when duration becomes available
    private void observePlaybackProgress() {
        // The show is requested first; each later durationEvent value then routes to the hide.
        showProgress();

        LiveDataUtils.observe(
                getDetailViewModel().durationEvent,
                getLifecycleOwner(),
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long l) {
                        hideProgress(LoadingPanel.this);
                    }
                });
    }

    @Override
    public void bindObservers() {
        // A stop event requests the bar, with or without the delay depending on showImmediately.
        getDetailViewModel()
                .stopEvent
                .observe(
                        getLifecycleOwner(),
                        new Observer<Unit>() {
                            @Override
                            public void onChanged(Unit unit) {
                                updateProgressState(LoadingPanel.this);
                            }
                        });

        getDetailViewModel()
                .playEvent
                .observe(
                        getLifecycleOwner(),
                        new Observer<Unit>() {
                            @Override
                            public void onChanged(Unit unit) {
                                // The flag is set before hiding, so any later request on this page
                                // shows the bar with no 300 ms wait.
                                showImmediately = true;
                                hideProgress(LoadingPanel.this);
                            }
                        });

        getDetailViewModel()
                .mutedEvent
                .observe(
                        getLifecycleOwner(),
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean muted) {
                                // true requests the bar; false goes to the guarded hide.
                                if (muted) {
                                    updateProgressState(LoadingPanel.this);
                                } else {
                                    hideProgress(LoadingPanel.this);
                                }
                            }
                        });

        getDetailViewModel()
                .pageVisibleEvent
                .observe(
                        getLifecycleOwner(),
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean paused) {
                                // false resets to delayed mode and hides. true starts observing
                                // progress only when the detail view model's isPaused field is
                                // false; otherwise it does nothing.
                                if (!paused) {
                                    showImmediately = false;
                                    hideProgress(LoadingPanel.this);
                                } else if (!LoadingPanel.getDetailViewModelFor(LoadingPanel.this)
                                        .isPaused) {
                                    startObservingProgress(LoadingPanel.this);
                                }
                            }
                        });

        getDetailViewModel()
                .replayEvent
                .observe(
                        getLifecycleOwner(),
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean shouldResume) {
                                // Comparing with false means null and true both do nothing. On
                                // false, the player state is rechecked after 500 ms, and observing
                                // restarts only if it then reports released.
                                if (Intrinsics.areEqual((Object) shouldResume, (Object) false)) {
                                    getContainerView(LoadingPanel.this)
                                            .postDelayed(
                                                    new Runnable() {
                                                        @Override
                                                        public final void run() {
                                                            PlaybackState released =
                                                                    getPlayerViewModelFor(LoadingPanel.this)
                                                                            .getPlayer()
                                                                            .getStateChecker();
                                                            if (released != null && released.isReleased()) {
                                                                startObservingProgress(LoadingPanel.this);
                                                            }
                                                        }
                                                    },
                                                    500L);
                                }
                            }
                        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This runs after the superclass detach, so the bar's animation is cleared and its
        // animators released when the panel leaves.
        resetProgress();
    }

    private void resetProgress() {
        progressBar.clearAnimation();
        progressBar.releaseAnimators();
    }

    private VideoPlayerViewModel getPlayerViewModel() {
        return (VideoPlayerViewModel) this.viewModel.getValue();
    }

    /**
     * Static forwarders like this one let the anonymous observers and runnables reach private
     * members through an explicit instance.
     */
    public static final void hideProgress(LoadingPanel loadingPanel) {
        loadingPanel.hideProgressIfIdle();
    }

    public static final void startObservingProgress(LoadingPanel loadingPanel) {
        loadingPanel.observePlaybackProgress();
    }

    public static final void updateProgressState(LoadingPanel loadingPanel) {
        loadingPanel.showProgress();
    }

    public static final View getContainerView(LoadingPanel loadingPanel) {
        return loadingPanel.getContentView();
    }

    public static final VideoEventViewModel getDetailViewModelFor(LoadingPanel loadingPanel) {
        return loadingPanel.getDetailViewModel();
    }

    public static final VideoPlayerViewModel getPlayerViewModelFor(LoadingPanel loadingPanel) {
        return loadingPanel.getPlayerViewModel();
    }

    public static final LineProgressBar getProgressBar(LoadingPanel loadingPanel) {
        return loadingPanel.progressBar;
    }

    /**
     * Holds no members; the marker constructor just forwards to the no-argument one.
     */
    public static final class Companion {
        public Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
