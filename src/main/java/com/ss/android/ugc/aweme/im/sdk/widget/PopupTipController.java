/*
 * Shows a PopupWindow-based tip whose content view holds a text view, and fades the content in
 * when shown and out before it is dismissed. show places the window and then animates alpha from 0
 * to 1 over 300 ms. dismiss animates from the current alpha to 0 over 300 ms and dismisses the
 * window only when that animation ends. dismiss does nothing when
 * NavigationBarUtils.isContextValid rejects the context.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.utils.NavigationBarUtils;

import kotlin.Metadata;

@Metadata
public final class PopupTipController {
    public static ChangeQuickRedirect redirect;

    public final PopupWindow popupWindow;
    public final TextView textView;
    public final View contentView;

    public PopupTipController(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        this.contentView = popupWindow.getContentView();
        // The text view is looked up once, so the popup's content view must already contain a view
        // with id popup_tip_text when the controller is built.
        this.textView = (TextView) this.popupWindow.getContentView().findViewById(R.id.popup_tip_text);
    }

    public final void setTipText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, redirect, false, 30415).isSupported) {
            this.textView.setText(text);
        }
    }

    public final void dismiss(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, redirect, false, 30414).isSupported && NavigationBarUtils.isContextValid(context)) {
            // Starting from the current alpha means a tip that is only partly faded in fades out
            // from that value instead of jumping to full opacity.
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this.contentView, "alpha", new float[]{this.contentView.getAlpha(), 0.0f});
            fadeOut.setDuration(300);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The window is dismissed only after the fade ends, so the tip stays on screen
                    // while it disappears.
                    PopupTipController.this.popupWindow.dismiss();
                }
            });
            fadeOut.start();
        }
    }

    public final void show(View parent, int gravity, int x, int y) {
        if (!PatchProxy.proxy(new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, redirect, false, 30416).isSupported) {
            // x and y are offsets from the position chosen by gravity within the window of parent,
            // and the fade-in starts right after the window appears.
            this.popupWindow.showAtLocation(parent, gravity, x, y);
            ObjectAnimator.ofFloat(this.contentView, "alpha", new float[]{0.0f, 1.0f}).setDuration(300).start();
        }
    }
}
