/*
 * Fades the on-screen panels of a video detail page in and out in answer to view model events.
 * initViews, run during the base setup, finds the top and bottom bars in the host activity and
 * finds the side panels, cover, progress bar and comment entry in the host fragment's view.
 * bindObservers then wires four observers, and each of them ends in animateViews, which moves each
 * view's alpha to 0 or 1 over a given duration. Two sources go through observeKeyed and only act
 * for the current item; the page-visible event and the show_comment_panel event are not keyed. The
 * current page-visible value also gates the comment panel reaction, and since every fade cancels
 * the previous one, the latest event wins.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.viewmodel.VideoNoticeViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 简介: 切换详情面板可见性
 */
@Metadata
public final class DetailPanelFragment extends BaseDetailFragment {

    public static final Companion COMPANION = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields stay null until initViews runs, and the observers read them through the
     * static accessors further down.
     */
    public View bottomBarView;
    public View commentEntryView;
    public View coverView;
    public View leftPanelView;
    /**
     * Lazy LiveEventViewModel from getHelper().getViewModel, first used in bindObservers to listen
     * for show_comment_panel.
     */
    public final Lazy panelManager = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PanelManagerInitializer());
    public View progressView;
    public View rightPanelView;
    public View topBarView;
    /**
     * Lazy VideoNoticeViewModel from the same helper; it supplies both keyed LiveData sources.
     */
    public final Lazy videoViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VideoViewModelInitializer());

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void initViews(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 68362).isSupported) {
            return;
        }
        // The top and bottom bars are looked up in the host activity's view tree, not in the host
        // fragment's view.
        this.topBarView = getHostActivity().findViewById(R.id.top_panel);
        this.bottomBarView = getHostActivity().findViewById(R.id.bottom_panel);
        // requireView throws IllegalStateException if the host fragment has no view yet, so
        // initViews must run after the host's view exists.
        View requireView = getHostFragment().requireView();
        this.leftPanelView = requireView.findViewById(R.id.left_panel);
        this.rightPanelView = requireView.findViewById(R.id.right_panel);
        this.coverView = requireView.findViewById(R.id.cover_view);
        this.progressView = requireView.findViewById(R.id.progress_bar);
        this.commentEntryView = requireView.findViewById(R.id.comment_entry_view);
    }

    /**
     * Each view goes to alpha 0 when hide is true and to alpha 1 otherwise, over duration; a
     * duration of 0 applies the change with no visible fade.
     */
    private final void animateViews(long duration, boolean hide, View... views) {
        if (!PatchProxy.proxy(new Object[]{new Long(duration), Byte.valueOf(hide ? (byte) 1 : (byte) 0), views}, this, changeQuickRedirect, false, 68364).isSupported) {
            for (View view : views) {
                // Cancelling first stops any running fade on the view, so the newest request takes
                // over from the current alpha instead of racing an older animation.
                view.animate().cancel();
                view.animate().alpha(hide ? 0.0f : 1.0f).setDuration(duration).start();
            }
        }
    }

    private final VideoNoticeViewModel getVideoViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68357);
        return proxy.isSupported ? (VideoNoticeViewModel) proxy.result : (VideoNoticeViewModel) this.videoViewModel.getValue();
    }

    private final LiveEventViewModel getPanelManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68369);
        return proxy.isSupported ? (LiveEventViewModel) proxy.result : (LiveEventViewModel) this.panelManager.getValue();
    }

    /**
     * Fades only the two side panels and the comment entry over 200, driven by keyed values from
     * secondLiveData: true hides them, while false or null shows them.
     */
    final class SidePanelsObserver implements Observer<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void onChanged(Boolean bool) {
            if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 68351).isSupported) {
                DetailPanelFragment.animateViews(DetailPanelFragment.this, 200, bool != null ? bool.booleanValue() : false, DetailPanelFragment.getPriority(DetailPanelFragment.this), DetailPanelFragment.shouldHide(DetailPanelFragment.this), DetailPanelFragment.getCommentEntryView(DetailPanelFragment.this));
            }
        }
    }

    @Metadata
    final class VideoViewModelInitializer extends Lambda<VideoNoticeViewModel> implements Function0<VideoNoticeViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoViewModelInitializer() {
            super(0);
        }

        @Override
        public final VideoNoticeViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68355);
            return proxy.isSupported ? (VideoNoticeViewModel) proxy.result : DetailPanelFragment.getComponentOf(DetailPanelFragment.this).getViewModel(VideoNoticeViewModel.class);
        }
    }

    @Metadata
    final class PanelManagerInitializer extends Lambda<LiveEventViewModel> implements Function0<LiveEventViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PanelManagerInitializer() {
            super(0);
        }

        @Override
        public final LiveEventViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68350);
            return proxy.isSupported ? (LiveEventViewModel) proxy.result : DetailPanelFragment.getComponentOf(DetailPanelFragment.this).getViewModel(LiveEventViewModel.class);
        }
    }

    @Override // com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment
    public void bindObservers() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68363).isSupported) {
            // Both keyed sources go through observeKeyed, so a value only acts when its pair's id
            // matches the current item.
            observeKeyed(getVideoViewModel().secondLiveData, new SidePanelsObserver());
            observeKeyed(getVideoViewModel().firstLiveData, new AllPanelsObserver());
            // pageVisibleEvent is observed directly, with no id filter, so every value reaches
            // PauseObserver.
            getDetailViewModel().pageVisibleEvent.observe(getViewModel(), new PauseObserver());
            getPanelManager().observe(getViewModel(), "show_comment_panel", new CommentPanelObserver());
        }
    }

    /**
     * Hides or shows every panel except the comment entry at once, with duration 0, driven by
     * keyed values from firstLiveData; null counts as false and shows them.
     */
    final class AllPanelsObserver implements Observer<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void onChanged(Boolean bool) {
            if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 68352).isSupported) {
                DetailPanelFragment.animateViews(DetailPanelFragment.this, 0, bool != null ? bool.booleanValue() : false, DetailPanelFragment.getTopBarView(DetailPanelFragment.this), DetailPanelFragment.getBottomBarView(DetailPanelFragment.this), DetailPanelFragment.getPriority(DetailPanelFragment.this), DetailPanelFragment.shouldHide(DetailPanelFragment.this), DetailPanelFragment.getCoverView(DetailPanelFragment.this), DetailPanelFragment.getProgressView(DetailPanelFragment.this));
            }
        }
    }

    // Restores every panel immediately once the page-visible event reports true
    final class PauseObserver implements Observer<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void onChanged(Boolean bool) {
            // Only true acts; false or null leaves the panels as they are, so this observer never
            // hides anything.
            if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 68353).isSupported && Intrinsics.areEqual(bool, (Object) true)) {
                DetailPanelFragment.animateViews(DetailPanelFragment.this, 0, false, DetailPanelFragment.getTopBarView(DetailPanelFragment.this), DetailPanelFragment.getBottomBarView(DetailPanelFragment.this), DetailPanelFragment.getPriority(DetailPanelFragment.this), DetailPanelFragment.shouldHide(DetailPanelFragment.this), DetailPanelFragment.getCoverView(DetailPanelFragment.this), DetailPanelFragment.getProgressView(DetailPanelFragment.this), DetailPanelFragment.getCommentEntryView(DetailPanelFragment.this));
            }
        }
    }

    // Only reacts to the comment panel while the page-visible event holds true
    final class CommentPanelObserver implements Observer<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void onChanged(Boolean bool) {
            // The gate reads the pageVisibleEvent value at the moment of the event. If that value
            // is false or null the event is dropped, and nothing here replays it later.
            if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 68354).isSupported && Intrinsics.areEqual(DetailPanelFragment.this.getDetailViewModel().pageVisibleEvent.getValue(), (Object) true)) {
                // Fades all seven panels over 300: true hides them, false or null shows them.
                // Example: with the page visible, a true event takes every panel from alpha 1 to 0
                // over 300.
                DetailPanelFragment.animateViews(DetailPanelFragment.this, 300, bool != null ? bool.booleanValue() : false, DetailPanelFragment.getTopBarView(DetailPanelFragment.this), DetailPanelFragment.getBottomBarView(DetailPanelFragment.this), DetailPanelFragment.getPriority(DetailPanelFragment.this), DetailPanelFragment.shouldHide(DetailPanelFragment.this), DetailPanelFragment.getCoverView(DetailPanelFragment.this), DetailPanelFragment.getProgressView(DetailPanelFragment.this), DetailPanelFragment.getCommentEntryView(DetailPanelFragment.this));
            }
        }
    }

    /**
     * Static accessors let the inner observer classes read the view fields of the outer instance.
     * This one returns leftPanelView, which is null before initViews.
     */
    public static final View getPriority(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68358);
        return proxy.isSupported ? (View) proxy.result : fragment.leftPanelView;
    }

    /**
     * Returns rightPanelView, not a visibility flag; null before initViews.
     */
    public static final View shouldHide(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68370);
        return proxy.isSupported ? (View) proxy.result : fragment.rightPanelView;
    }

    public static final View getCommentEntryView(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68368);
        return proxy.isSupported ? (View) proxy.result : fragment.commentEntryView;
    }

    public static final View getTopBarView(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68361);
        return proxy.isSupported ? (View) proxy.result : fragment.topBarView;
    }

    public static final View getBottomBarView(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68359);
        return proxy.isSupported ? (View) proxy.result : fragment.bottomBarView;
    }

    public static final View getCoverView(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68366);
        return proxy.isSupported ? (View) proxy.result : fragment.coverView;
    }

    public static final View getProgressView(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68360);
        return proxy.isSupported ? (View) proxy.result : fragment.progressView;
    }

    /**
     * Static access to getHelper for the two lazy initializers.
     */
    public static final ViewModelHolder getComponentOf(DetailPanelFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68365);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : fragment.getHelper();
    }

    /**
     * Static bridge that the observers call; it forwards to the private animateViews with the same
     * arguments.
     */
    public static final void animateViews(DetailPanelFragment fragment, long duration, boolean hide, View... views) {
        if (!PatchProxy.proxy(new Object[]{fragment, new Long(duration), Byte.valueOf(hide ? (byte) 1 : (byte) 0), views}, null, changeQuickRedirect, true, 68367).isSupported) {
            fragment.animateViews(duration, hide, views);
        }
    }
}
