/*
 * Restores an ImageView to full scale over 80 ms; OperatorCardPresenter runs it as the end action
 * of its shrink animation, taking the icon from 0.8 back to 1.0.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ScaleBackRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public final ImageView imageView;

    public ScaleBackRunnable(ImageView imageView2) {
        this.imageView = imageView2;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67381).isSupported) {
            this.imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80).start();
        }
    }
}
