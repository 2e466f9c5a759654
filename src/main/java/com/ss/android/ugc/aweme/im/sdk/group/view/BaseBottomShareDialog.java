/*
 * Base for bottom-sheet dialogs whose subclasses supply a content layout through getLayoutId and
 * finish setup in onContentReady. onCreate sets the content, stretches the window to the screen
 * height minus the status bar at the bottom, clears the sheet background and then registers the
 * dialog as an observer of the host's lifecycle. A host pause switches window animations off, and
 * the following resume restores them 500 ms later through WindowAnimationRunnable. The observer is
 * removed when the dialog stops or the host is destroyed.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.relations.c.ViewModelFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.c.ViewModelFactoryProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TypeCastException;

public abstract class BaseBottomShareDialog extends com.google.android.material.bottomsheet.BottomSheetDialog
        implements androidx.lifecycle.LifecycleObserver, ViewModelFactoryProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * The host context cast to LifecycleOwner, so the host must implement it.
     */
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public final ViewModelFactory viewModelFactory;

    public final Context hostContext;
    /**
     * The sheet container found by the material design_bottom_sheet id; stays null if the window
     * is missing or the id is absent.
     */
    public View bottomSheet;
    /**
     * Set by a host pause and cleared on every resume; only a resume that follows a pause
     * schedules the animation restore.
     */
    public boolean wasPaused;

    public abstract int getLayoutId();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Hook run last in onCreate, after the window is configured and the observer registered; does
     * nothing by default.
     */
    public void onContentReady() {
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20224).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(48);
            // Full height minus the status bar; falls back to match_parent when zero
            int b2 = UIUtils2.getScreenHeight(window.getContext()) - UIUtils2.getStatusBarHeight(window.getContext());
            // For example a 2400 px screen with an 80 px status bar gives a 2320 px high window.
            window.setLayout(-1, b2 == 0 ? -1 : b2);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.getAttributes().gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            this.bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            View view = this.bottomSheet;
            if (view != null) {
                // A color of 0 is fully transparent, so only the content layout paints a
                // background.
                view.setBackgroundDrawable(new ColorDrawable(0));
            }
            setCanceledOnTouchOutside(true);
        }
        this.lifecycleOwner.getLifecycle().addObserver(this);
        onContentReady();
    }

    /**
     * hostContext must be non-null and a LifecycleOwner: null throws TypeCastException and any
     * other type fails the cast with ClassCastException.
     */
    public BaseBottomShareDialog(Context hostContext) {
        super(hostContext, R.style.im_bottom_share_dialog);
        this.hostContext = hostContext;
        Context context = this.hostContext;
        if (context != null) {
            this.lifecycleOwner = (androidx.lifecycle.LifecycleOwner) context;
            this.viewModelFactory = new ViewModelFactory();
            return;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    @OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public final void onHostDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20227).isSupported) {
            return;
        }
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public final void onHostPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20226).isSupported) {
            return;
        }
        this.wasPaused = true;
        Window window = getWindow();
        if (window != null) {
            // Animation resource 0 means none, so the window does not animate while the host goes
            // away and comes back.
            window.setWindowAnimations(0);
        }
    }

    @OnLifecycleEvent(value = androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public final void onHostResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20225).isSupported) {
            return;
        }
        if (this.wasPaused) {
            Window window = getWindow();
            if (window != null) {
                // Restore the window animation once the resume transition is over
                window.getDecorView().postDelayed(new WindowAnimationRunnable(window), 500L);
            }
        }
        // Reset so a later resume without a pause leaves animations alone.
        this.wasPaused = false;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20223).isSupported) {
            return;
        }
        super.onStop();
        // Unregisters on stop so a dismissed dialog no longer reacts to the host; onHostDestroy
        // does the same, and removing an absent observer does nothing.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }
}
