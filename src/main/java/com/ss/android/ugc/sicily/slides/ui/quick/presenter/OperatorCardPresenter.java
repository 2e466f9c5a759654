/*
 * Base for quick operator cards such as the collect button: subclasses supply the action type, the
 * views and the activation step, and this class binds them to an operator manager. On each image
 * update it calls onActivate for the first image only, then binds the card to the current slide
 * struct; on detach it unbinds the card before the base detach runs. The presenter itself acts as
 * the manager's bundle provider, view holder and event listener. When an interaction starts it
 * plays a short shrink-and-restore animation on the icon.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.BundleProvider;
import com.ss.android.ugc.core.operator_api.IOperatorManager;
import com.ss.android.ugc.core.operator_api.NoOpOperatorListener;
import com.ss.android.ugc.core.operator_api.OperatorEventListener;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class OperatorCardPresenter extends SlidesPresenterBase implements BundleProvider, OperatorViews, OperatorEventListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Final and true, so onStart always animates unless PatchProxy takes over the call.
     */
    public final boolean animateOnShow = true;
    /**
     * onDismiss forwards here.
     */
    public final NoOpOperatorListener operatorSupport = new NoOpOperatorListener();
    /**
     * The shared OperatorManagerLoader creates the manager on the first getOperatorManager call.
     */
    public final Lazy operatorManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, OperatorManagerLoader.INSTANCE);
    public TextView textView;
    public ImageView imageView;
    /**
     * Final, so the manager (through getBundle) and subclasses in onActivate always see the same
     * Bundle object.
     */
    public final Bundle extras = new Bundle();
    /**
     * Root of the card, set by the subclass in onPrepareViews; null before the first image, so
     * getView and getRootView return null until then.
     */
    public View view;

    /**
     * Action type passed to bindView, e.g. COLLECT in CollectPresenter.
     */
    public abstract InteractionType getActionType();

    @Override
    public Bundle getBundle() {
        return this.extras;
    }

    @Override
    public TextView getTextView() {
        return this.textView;
    }

    @Override
    public ImageView getImageView() {
        return this.imageView;
    }

    public final View getView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67390);
        return (View) (proxy.isSupported ? proxy.result : this.view);
    }

    private final void shrinkIcon() {
        ImageView imageView2;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67384).isSupported && (imageView2 = this.imageView) != null) {
            // Scales the icon to 0.8 over 80 ms, then ScaleBackRunnable returns it to 1.0 over
            // another 80 ms, 160 ms in all; a null imageView skips the animation.
            imageView2.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80).withEndAction(new ScaleBackRunnable(imageView2)).start();
        }
    }

    public final void setView(View view2) {
        if (!PatchProxy.proxy(new Object[]{view2}, this, quickRedirect, false, 67392).isSupported) {
            this.view = view2;
        }
    }

    @Override
    public void onStart(InteractionEvent interactionEvent) {
        if (!PatchProxy.proxy(new Object[]{interactionEvent}, this, quickRedirect, false, 67382).isSupported && this.animateOnShow) {
            shrinkIcon();
        }
    }

    private final IOperatorManager getOperatorManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67391);
        return (IOperatorManager) (proxy.isSupported ? proxy.result : this.operatorManagerLazy.getValue());
    }

    @Override
    public void onImageUpdated(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, quickRedirect, false, 67388).isSupported) {
            // z is true only for the first image after binding, so onActivate runs once per
            // presenter.
            if (z) {
                onActivate();
            }
            SicilyStruct struct = getStruct();
            // A null struct leaves the card unbound for this image; otherwise this presenter is
            // passed three times, as bundle provider, view holder and event listener.
            if (struct != null) {
                getOperatorManager().bindView(this, struct, getActionType(), this, this);
            }
        }
    }

    public abstract void onActivate();

    @Override
    public void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67385).isSupported) {
            this.operatorSupport.onDismiss();
        }
    }

    @Override
    public void onMessage(String str) {
        // Messages are ignored; the method only exists to satisfy the listener interface.
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 67389).isSupported) {
            return;
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67387).isSupported) {
            // Unbinds from the manager first, then lets the base class finish detaching.
            getOperatorManager().detachView(this);
            super.onDetach();
        }
    }

    @Override
    public View getRootView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67386);
        return (View) (proxy.isSupported ? proxy.result : this.view);
    }
}
