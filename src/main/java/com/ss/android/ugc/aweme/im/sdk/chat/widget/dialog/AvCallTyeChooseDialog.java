/*
 * Shows a bottom sheet with two option rows and a cancel button, forwarding a tap on either row to
 * a caller-supplied callback and closing on cancel. onCreate sizes and positions the window,
 * registers the dialog as a lifecycle observer of lifecycleOwner, then wires the click listeners.
 * The observer is removed again when the dialog stops, and if the host reaches ON_DESTROY the
 * dialog detaches itself and dismisses, so it does not outlive its host. Every method first offers
 * the call to PatchProxy and returns early when a redirect handles it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.ss.android.ugc.aweme.R;

public final class AvCallTyeChooseDialog extends BottomSheetDialog implements LifecycleObserver {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Host whose lifecycle the dialog follows; it is dereferenced in onCreate, onStop and
     * onHostDestroy without a null check, so it must be assigned before the dialog is shown.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Runs when the item1 row is tapped; the dialog does not dismiss itself afterwards, so closing
     * it is up to the callback, and it must be set before any tap because it is invoked without a
     * null check.
     */
    public Function0<Unit> onFirstOptionClick;
    public Function0<Unit> onSecondOptionClick;

    protected AvCallTyeChooseDialog(Context context) {
        super(context);
    }

    /**
     * Looks the three views up with findViewById, so it only works after setContentView in
     * onCreate has inflated dialog_avcall.
     */
    private final void setupClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16301).isSupported) {
            return;
        }
        ((FrameLayout) findViewById(R.id.item1)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16298).isSupported) {
                    return;
                }
                AvCallTyeChooseDialog.this.onFirstOptionClick.invoke();
            }
        });
        ((FrameLayout) findViewById(R.id.item2)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16299).isSupported) {
                    return;
                }
                AvCallTyeChooseDialog.this.onSecondOptionClick.invoke();
            }
        });
        ((AppCompatTextView) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16300).isSupported) {
                    return;
                }
                AvCallTyeChooseDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 16303).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.dialog_avcall);
        Window window = getWindow();
        if (window != null) {
            // Height is the screen height minus the status bar, e.g. 2400 - 100 = 2300 pixels, so
            // the sheet stops below the status bar.
            int height = UIUtils2.getScreenHeight(window.getContext()) - UIUtils2.getStatusBarHeight(window.getContext());
            // Width -1 is MATCH_PARENT; if the computed height comes out as 0 the height falls
            // back to MATCH_PARENT as well.
            window.setLayout(-1, height == 0 ? -1 : height);
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes();
            // design_bottom_sheet is the container the material BottomSheetDialog wraps the
            // content in; a ColorDrawable of color 0 is fully transparent, so only the inflated
            // layout's own background is visible.
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundDrawable(new ColorDrawable(0));
            setCanceledOnTouchOutside(true);
        }
        // Registered only once the dialog is created; the matching removals are in onStop and
        // onHostDestroy.
        this.lifecycleOwner.getLifecycle().addObserver(this);
        setupClickListeners();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16302).isSupported) {
            return;
        }
        super.onStop();
        // Detaching on stop means a dismissed dialog is no longer referenced by the host's
        // lifecycle and is not told about its later ON_DESTROY.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    /**
     * Called by the lifecycle library when the host is destroyed; the observer is removed before
     * dismiss so the host no longer holds the dialog, then the sheet is closed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onHostDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16304).isSupported) {
            return;
        }
        this.lifecycleOwner.getLifecycle().removeObserver(this);
        dismiss();
    }
}
