/*
 * Tracks soft keyboard visibility and height for an activity by reacting to global layout changes
 * and reporting them through keyboardListener. onGlobalLayout compares the window's visible frame,
 * measured on the lazily resolved content frame, with the height of the lazily resolved anchor
 * view. It keeps the last visible height, so it reports only when that height changes.
 * DismissOnDestroyObserver dismisses this popup when its lifecycle owner is destroyed.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyboardHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Lazy anchorViewLazy;
    public Lazy contentFrameLazy;
    public FragmentActivity activity;
    public boolean keyboardVisible;
    public int keyboardHeight;
    /**
     * Starts at 0, so the first layout with a non-zero visible height is always measured.
     */
    public int lastVisibleHeight;
    /**
     * Receives (visible, height in pixels). It must be set before the first layout callback,
     * because it is invoked without a null check.
     */
    public Function2<Boolean, Integer, Unit> keyboardListener;

    // A visible-height drop of more than a third of the screen counts as an open keyboard.
    @Override
    public void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49429).isSupported) {
            Rect rect = new Rect();
            getContentFrame().getWindowVisibleDisplayFrame(rect);
            if (this.lastVisibleHeight == rect.bottom - rect.top) {
                return;
            }
            this.lastVisibleHeight = rect.bottom - rect.top;
            // Example: an anchor 2340 px tall, a visible frame of 1400 px and a 2400 px screen
            // give 940 > 800, so the keyboard counts as visible. When not full screen, subtracting
            // an 80 px status bar and a 120 px navigation bar reports 740.
            int height = getAnchorView().getHeight() - this.lastVisibleHeight;
            if (height > ViewUtilsKt.getScreenHeight(this.activity) / 3) {
                this.keyboardVisible = true;
                this.keyboardHeight = height;
                if (!ScreenUtils.isFullScreen(this.activity)) {
                    this.keyboardHeight -= ScreenUtils.getStatusBarHeight(this.activity);
                }
                if (ScreenUtils.hasNavigationBar(this.activity)) {
                    this.keyboardHeight -= ScreenUtils.getNavigationBarHeight(this.activity);
                }
                this.keyboardListener.invoke(Boolean.valueOf(this.keyboardVisible), Integer.valueOf(this.keyboardHeight));
                return;
            }
            this.keyboardVisible = false;
            this.keyboardHeight = 0;
            this.keyboardListener.invoke(Boolean.valueOf(this.keyboardVisible), Integer.valueOf(this.keyboardHeight));
        }
    }

    private final View getAnchorView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49432);
        return (View) (proxy.isSupported ? proxy.result : this.anchorViewLazy.getValue());
    }

    private final FrameLayout getContentFrame() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49431);
        return (FrameLayout) (proxy.isSupported ? proxy.result : this.contentFrameLazy.getValue());
    }
}
