/*
 * Binds the like (DIGG) control on a video detail page to the operator manager, exposing its root
 * view, animation image and count text through the OperatorViews getters. initViews finds the
 * three views. For each non-null item, onSicilyChanged refills the shared extras bundle and passes
 * this presenter, the item, a start listener and a bundle provider to a newly created manager. The
 * start listener plays a press-scale animation on the Lottie view, and the provider adds
 * enter_method and flow_type to the bundle each time it is asked. onDetach detaches this presenter
 * from a manager and clears the root view's click listener.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.core.operator_api.BaseOperatorBundleProvider;
import com.ss.android.ugc.core.operator_api.IOperatorManager;
import com.ss.android.ugc.core.operator_api.NoOpOperatorListener;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.ui.image.LottieImageView;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig;
import com.ss.android.ugc.sicily.video.utils.PressScaleHelper;
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailFragment;
import com.ss.android.ugc.sicily.video.R;

public final class DiggPresenter extends VideoDetailFragment implements OperatorViews {
    /**
     * A single Bundle is reused for every item: buildExtras clears it and refills the fixed keys,
     * and getBundle writes into the same instance, so every caller receives this one shared,
     * mutable object.
     */
    public final Bundle extras = new Bundle();
    public View actionView;
    public TextView countView;
    public LottieImageView lottieView;

    public static ChangeQuickRedirect changeQuickRedirect;

    private void buildExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68622).isSupported) {
            return;
        }
        // Clearing first drops the enter_method and flow_type left over from the previous request
        // before the fixed keys are written again.
        this.extras.clear();
        Bundle bundle = this.extras;
        bundle.putString("content_type", "video");
        bundle.putString("impr_id", getImprId());
        bundle.putString("enter_from", getEnterFrom());
        bundle.putString("tab_name", getTabName());
    }

    /**
     * These getters return the views found in initViews, so they return null until initViews has
     * run.
     */
    @Override
    public final ImageView getImageView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68621);
        return proxy.isSupported ? (ImageView) proxy.result : this.lottieView;
    }

    @Override
    public final View getRootView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68624);
        return proxy.isSupported ? (View) proxy.result : this.actionView;
    }

    @Override
    public final TextView getTextView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68626);
        return proxy.isSupported ? (TextView) proxy.result : this.countView;
    }

    @Override
    public final void initViews(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 68627).isSupported) {
            return;
        }
        // The double-click target serves as the root view that getRootView hands to the operator
        // manager.
        this.actionView = findFluentView(R.id.icon_double_click_target);
        this.lottieView = (LottieImageView) findFluentView(R.id.lottie_view);
        this.countView = (TextView) findFluentView(R.id.count_view);
        TextShadowHelper.applyTextShadow(this.countView);
        TextPaint paint = this.countView.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
    }

    @Override
    public final void onSicilyChanged(SicilyStruct sicilyStruct) {
        // A null item returns before anything is bound, so the previous binding and extras stay as
        // they were.
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 68629).isSupported || sicilyStruct == null) {
            return;
        }
        buildExtras();
        // bindView receives this presenter as its OperatorViews, so the manager works on the views
        // returned by the getters above.
        IOperatorManager.Companion.createManager().bindView(this, sicilyStruct, InteractionType.DIGG, new NoOpOperatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }

            @Override
            public final void onStart(InteractionEvent interactionEvent) {
                try {
                    if (PatchProxy.proxy(new Object[]{interactionEvent}, this, changeQuickRedirect, false, 68619).isSupported) {
                        return;
                    }
                    // Debug switch that simulates a crash.
                    if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                        throw new IllegalAccessException("模拟崩溃");
                    }
                    // Plays the press animation on the Lottie view when an interaction starts; any
                    // error, the simulated one included, propagates unwrapped through rethrow.
                    PressScaleHelper.animatePress(DiggPresenter.getLottieView(DiggPresenter.this));
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        }, new BaseOperatorBundleProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Bundle getBundle() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68620);
                if (proxy.isSupported) {
                    return (Bundle) proxy.result;
                }
                // isFullScreen works as a one-shot flag on the detail view model. When it is set,
                // this request is tagged double_click and the flag is reset to false. Example:
                // with the flag true, the first call gives double_click and the next gives click,
                // unless something sets the flag again.
                if (DiggPresenter.getOperatorState(DiggPresenter.this).isFullScreen) {
                    DiggPresenter.getOperatorState(DiggPresenter.this).isFullScreen = false;
                    DiggPresenter.this.extras.putString("enter_method", "double_click");
                } else {
                    DiggPresenter.this.extras.putString("enter_method", "click");
                }
                // flow_type is read from getTrafficSource each time the bundle is requested, not
                // when buildExtras ran.
                DiggPresenter.this.extras.putString("flow_type", DiggPresenter.getFlowType(DiggPresenter.this));
                return DiggPresenter.this.extras;
            }
        });
    }

    @Override
    public final void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68625).isSupported) {
            return;
        }
        super.onDetach();
        // Detaches this presenter from the manager after the base class's own detach has run.
        IOperatorManager.Companion.createManager().detachView(this);
        this.actionView.setOnClickListener(null);
    }

    public static final LottieImageView getLottieView(DiggPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68628);
        if (proxy.isSupported) {
            return (LottieImageView) proxy.result;
        }
        return presenter.lottieView;
    }

    /**
     * getOperatorState returns the detail view model that holds the isFullScreen flag read and
     * reset by the bundle provider.
     */
    public static final VideoEventViewModel getOperatorState(DiggPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68630);
        if (proxy.isSupported) {
            return (VideoEventViewModel) proxy.result;
        }
        return presenter.getDetailViewModel();
    }

    public static final String getFlowType(DiggPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 68623);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return presenter.getTrafficSource();
    }
}
