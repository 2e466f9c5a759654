/*
 * Copies measured sizes and the scroll offset into a SlideOffsetViewModel, which is obtained
 * lazily from the host context. onPrepareViews looks up the four views, and onBind then registers
 * a global layout listener on each, plus an app bar offset listener. A global layout listener
 * fires after every layout pass of its tree, so each value written tracks the latest measurement.
 * The slides layout height goes to scrollOffset, the app bar height to viewportHeight, the toolbar
 * height to setCurrentStatus, the container height to onPositionChanged, and the absolute offset
 * to bottomOffset.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesCoordinatorLayout;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideOffsetViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * 记录协调布局、AppBarLayout、标题栏和容器的测量高度，以及 AppBarLayout 的滚动偏移。
 */
public final class QuickSlidesPresenter extends SlidesPresenterBase implements AppBarLayout.OnOffsetChangedListener {

    public SlidesCoordinatorLayout slidesLayout;

    public AppBarLayout appBarLayout;

    public Toolbar toolbar;

    public ViewGroup container;

    /**
     * The view model is looked up only on first use. NONE mode does no locking, so it is meant to
     * be first read from a single thread.
     */
    public final Lazy<SlideOffsetViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<SlideOffsetViewModel>() {
        @Override
        public SlideOffsetViewModel invoke() {
            return SlideOffsetViewModel.Companion.obtain(getHostContext());
        }
    });

    @Override
    public void onPrepareViews() {
        super.onPrepareViews();
        slidesLayout = (SlidesCoordinatorLayout) findView(R.id.slides_layout);
        appBarLayout = (AppBarLayout) findView(R.id.profile_collection_app_bar_layout);
        toolbar = (Toolbar) findView(R.id.toolbar);
        container = (ViewGroup) findView(R.id.comment_layout);
    }

    @Override
    public void onBind() {
        super.onBind();

        // The measured height of the slides layout is stored as scrollOffset.
        slidesLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                getOffsetViewModel().scrollOffset = slidesLayout.getMeasuredHeight();
            }
        });
        // The app bar's measured height is stored as viewportHeight.
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                getOffsetViewModel().viewportHeight = appBarLayout.getMeasuredHeight();
            }
        });
        // The toolbar's measured height is passed to setCurrentStatus.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                getOffsetViewModel().setCurrentStatus(toolbar.getMeasuredHeight());
            }
        });
        // The measured height of the comment_layout container is reported through
        // onPositionChanged.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                getOffsetViewModel().onPositionChanged(container.getMeasuredHeight());
            }
        });
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Negative collapse offsets are stored as positive distances. For example, an offset of
        // -200 makes bottomOffset 200.
        getOffsetViewModel().bottomOffset = Math.abs(verticalOffset);
    }

    private SlideOffsetViewModel getOffsetViewModel() {
        // The first call triggers SlideOffsetViewModel.Companion.obtain with the host context;
        // later calls reuse that instance.
        return viewModel.getValue();
    }
}
