/*
 * Toggles the header between two states, driven by the music view model's enabledData. When it is
 * true, the overlay is hidden, the back icon is retinted, and the title, subtitle and action views
 * fade in together. When it is false, any running fade is cancelled and the overlay, tint, alphas
 * and visibilities are reset. currentAnimator is the state shared by animateIn, handleHide and
 * onDetach. Separately, every AppBarLayout offset change is forwarded to the music view model as a
 * positive distance.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.ugc.sicily.common.ui.image.SimpleImageView;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.slides.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * 根据状态切换标题栏的渐显/隐藏效果，并同步 AppBarLayout 的滚动偏移。
 */
public final class QuickSlidesAnimPresenter extends SlidesPresenterBase implements AppBarLayout.OnOffsetChangedListener {

    public AppBarLayout appBarLayout;

    public View titleView;

    public View overlayView;

    public SimpleImageView iconView;

    public View subtitleView;

    public View actionView;

    /**
     * The value is the status bar height, computed once on first access. NONE mode does no
     * locking, so the first read must come from a single thread.
     */
    public final Lazy<Integer> toolbarHeightDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Integer>() {
        @Override
        public Integer invoke() {
            final StatusBarUtils2 statusBarUtils = StatusBarUtils2.instance;
            return statusBarUtils.getStatusBarHeight(getHostContext());
        }
    });

    public AnimatorSet currentAnimator;

    @Override
    public void onPrepareViews() {
        super.onPrepareViews();
        appBarLayout = (AppBarLayout) findView(R.id.profile_collection_app_bar_layout);
        titleView = findView(R.id.slides_title_bar);
        // The title bar is made exactly as tall as the status bar area.
        titleView.getLayoutParams().height = getToolbarHeight();
        overlayView = findView(R.id.overlay_view);
        iconView = (SimpleImageView) findView(R.id.slides_back);
        subtitleView = findView(R.id.quick_slides_subtitle);
        actionView = findView(R.id.slides_action_layout);

        View backView = findView(R.id.back_view);
        // The back view posts "toolbar" to the collect view model's eventLiveData instead of
        // acting directly.
        ViewClickKt.setDebouncedClickListener$default(backView, null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getCollectViewModel().eventLiveData.setValue("toolbar");
            }
        }, 1, null);

        // From here on, onOffsetChanged receives every scroll offset of the app bar.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void handleHide() {
        // A fade already in progress is cancelled so its animators cannot push alpha back up after
        // the zero values set below.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        // reset views
        getCollectViewModel().setStatusBarStyle(getHostActivity(), false);

        ViewUtilsKt.show(overlayView);
        DrawableCompat.setTint(iconView.getDrawable(), ContextCompat.getColor(getHostContext(), R.color.follow_button_unfollow_text));
        titleView.setAlpha(0f);
        // The title and subtitle become invisible and keep their layout space, while the action
        // layout is set to gone and leaves the layout.
        ViewUtilsKt.setInvisible(titleView);
        subtitleView.setAlpha(0f);
        ViewUtilsKt.setInvisible(subtitleView);
        actionView.setAlpha(0f);
        ViewUtilsKt.setGone(actionView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The fade is stopped so it does not keep animating views after the presenter is detached.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        // The observer is tied to the lifecycle owner, so it only receives values while that owner
        // is active. True fades the header in; false resets it.
        getMusicViewModel().enabledData.observe(getLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean authSuccess) {
                if (authSuccess) {
                    animateIn();
                } else {
                    handleHide();
                }
            }
        });
    }

    private void animateIn() {
        // The overlay is removed at once, before the fade starts.
        ViewUtilsKt.setGone(overlayView);
        DrawableCompat.setTint(iconView.getDrawable(), ContextCompat.getColor(getHostContext(), R.color.follow_button_followed_text));

        AnimatorSet set = new AnimatorSet();
        // Each animator takes alpha from 0 to 1, so a fade restarted from a half-visible state
        // starts again from fully transparent.
        android.animation.ObjectAnimator subtitleAlpha = ObjectAnimator.ofFloat(subtitleView, "alpha", 0f, 1f);
        android.animation.ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleView, "alpha", 0f, 1f);
        android.animation.ObjectAnimator actionAlpha = ObjectAnimator.ofFloat(actionView, "alpha", 0f, 1f);
        set.playTogether(subtitleAlpha, titleAlpha, actionAlpha);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getCollectViewModel().setStatusBarStyle(getHostActivity(), true);
                ViewUtilsKt.show(titleView);
                ViewUtilsKt.show(subtitleView);
                ViewUtilsKt.show(actionView);
            }
        });
        set.start();
        // Kept so that handleHide and onDetach can cancel it.
        currentAnimator = set;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports zero or negative offsets as it collapses. For example, -120 is
        // posted to positionData as 120.
        Integer abs = Math.abs(verticalOffset);
        getMusicViewModel().positionData.setValue(abs);
    }

    private int getToolbarHeight() {
        // Reading the value runs the lazy status-bar lookup on first use.
        return ((Number) toolbarHeightDelegate.getValue()).intValue();
    }
}
