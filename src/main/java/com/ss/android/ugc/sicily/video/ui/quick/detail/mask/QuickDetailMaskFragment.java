/*
 * Draws three gradient overlays on a detail page and fades the bottom one in and out. initViews
 * looks up the top, middle and bottom gradient views and gives each its color stops. bindObservers
 * then ties firstLiveData of the lazily fetched VideoNoticeViewModel to MaskVisibilityObserver,
 * which animates only the bottom view's alpha. The view fields filled in initViews are shared with
 * that observer, so they must be bound before the first value arrives. Each method first asks
 * PatchProxy, and returns early or returns PatchProxy's result when that call is supported.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.mask;

import static com.ss.android.ugc.sicily.common.utils.ViewUtilsKt.argb;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.common.ui.shadow.LinearGradientView;
import com.ss.android.ugc.sicily.common.ui.text.ExpandMentionTextView;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.viewmodel.VideoNoticeViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 详情页的渐变遮罩
 */
public final class QuickDetailMaskFragment extends BaseDetailFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first getVideoViewModel call and reused after that. LazyThreadSafetyMode.NONE
     * does no locking, so the value should be read from one thread only.
     */
    public final Lazy viewModelLazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyVideoViewModel(this));

    /**
     * Null until initViews assigns it; MaskVisibilityObserver reads the bottom one.
     */
    public LinearGradientView topGradient;
    public LinearGradientView middleGradient;
    public LinearGradientView bottomGradient;

    @Override
    public void bindObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68719).isSupported) {
            return;
        }

        // The observer touches bottomGradient, so initViews must already have assigned it by the
        // time firstLiveData emits.
        observeKeyed(
                getVideoViewModel().firstLiveData,
                new MaskVisibilityObserver(this));
    }

    @Override
    public void initViews(Countable extra) {
        if (PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 68717).isSupported) {
            return;
        }
        topGradient = (LinearGradientView) findFluentView(R.id.top_gradient);
        middleGradient = (LinearGradientView) findFluentView(R.id.middle_gradient);
        bottomGradient = (LinearGradientView) findFluentView(R.id.bottom_gradient);

        // Sixteen stops in which the fourth argb argument falls from 0.3 at position 0 to 0 at
        // position 1. The steps are small near both ends and large in the middle, for example
        // 0.2558 at 0.2667 and 0.0026 at 0.9333.
        topGradient.setColors(new Pair[]{
                TuplesKt.to(argb(0f, 0f, 0f, 0.3f), 0.0000f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.297406f), 0.0667f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.289347f), 0.1333f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.275502f), 0.2000f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.255777f), 0.2667f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.230468f), 0.3333f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.200435f), 0.4000f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.167193f), 0.4667f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.132807f), 0.5333f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0995652f), 0.6000f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0695324f), 0.6667f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0442234f), 0.7333f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0244980f), 0.8000f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0106530f), 0.8667f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.00259416f), 0.9333f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0f), 1.0000f)});

        // Roughly the top stops reversed: the fourth argument climbs from 0.0001 at 0 to 0.4 at
        // 0.9741, with positions about 0.065 apart.
        middleGradient.setColors(new Pair[]{
                TuplesKt.to(argb(0f, 0f, 0f, 0.0001f), 0.0000f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.00355801f), 0.0635f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0143004f), 0.1286f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0327558f), 0.1936f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0590498f), 0.2586f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.0927868f), 0.3237f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.13282f), 0.3887f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.177132f), 0.4538f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.222968f), 0.5188f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.26728f), 0.5838f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.307313f), 0.6489f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.34105f), 0.7139f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.367344f), 0.7789f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.3858f), 0.8440f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.396542f), 0.9090f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.4f), 0.9741f)});

        // Two stops only, so the fourth argument goes from 0.15 at the start to 0.85 at the end.
        bottomGradient.setColors(new Pair[]{
                TuplesKt.to(argb(0f, 0f, 0f, 0.15f), 0.0f),
                TuplesKt.to(argb(0f, 0f, 0f, 0.85f), 1.0f)});
    }

    // 根据可见状态淡入淡出底部遮罩
    private static final class MaskVisibilityObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Held so the observer can reach the fragment's bottomGradient.
         */
        private final QuickDetailMaskFragment fragment;

        MaskVisibilityObserver(QuickDetailMaskFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(Object value) {
            // The value must be a non-null Boolean: the cast lets null through, but the ternary in
            // animateMask unboxes it.
            animateMask((Boolean) value);
        }

        public final void animateMask(Boolean show) {
            if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 68713).isSupported) {
                return;
            }
            // Made visible before animating, since an alpha change on a hidden view would not be
            // drawn. The view stays visible even after fading to alpha 0.
            fragment.bottomGradient.setVisibility(View.VISIBLE);
            ViewPropertyAnimator animate = fragment.bottomGradient.animate();
            // Cancelling first stops a running fade so the newest value wins. A hide that arrives
            // during a fade-in then heads to 0 from the current alpha.
            animate.cancel();
            // True targets alpha 1 and false targets alpha 0, over 250 ms with the interpolator
            // from ExpandMentionTextView's companion.
            animate.alpha(show ? 1f : 0f)
                    .setDuration(250)
                    .setInterpolator(ExpandMentionTextView.Companion.getInterpolator())
                    .start();
        }
    }


    private VideoNoticeViewModel getVideoViewModel() {
        PatchProxyResult result =  PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 68715);
        // Falls back to the lazily created VideoNoticeViewModel when PatchProxy does not handle
        // the call.
        return (VideoNoticeViewModel) (result.isSupported ? result.result : viewModelLazy.getValue());
    }

    /**
     * Holds no state; the marker constructor only forwards to the public one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * Supplies viewModelLazy's value by asking the fragment's helper for VideoNoticeViewModel, so
     * the helper must be ready when getVideoViewModel is first called.
     */
    private static final class LazyVideoViewModel extends Lambda<VideoNoticeViewModel> implements
            Function0<VideoNoticeViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final QuickDetailMaskFragment fragment;

        @Override
        public VideoNoticeViewModel invoke() {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[0], this, changeQuickRedirect, false, 68714);
            return result.isSupported ? (VideoNoticeViewModel) result.result : fragment.getHelper().getViewModel(VideoNoticeViewModel.class);
        }

        LazyVideoViewModel(QuickDetailMaskFragment fragment) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.fragment = fragment;
        }
    }
}
