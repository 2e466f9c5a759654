/*
 * Runnable that, when run, sets the held window's animations to the WindowSlideAnimation style;
 * BaseBottomShareDialog posts it on host resume to bring back animations switched off on pause.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

public final class WindowAnimationRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Window window;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20222).isSupported) {
            return;
        }
        this.window.setWindowAnimations(R.style.WindowSlideAnimation);
    }

    public WindowAnimationRunnable(Window window) {
        this.window = window;
    }
}
