/*
 * Plays a short press feedback on a view by shrinking it and then restoring its size, chaining the
 * second animation from the first one's end action.
 */
package com.ss.android.ugc.sicily.video.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PressScaleHelper {

    public static final void animatePress(final View view) {
        // When the PatchProxy redirect reports the call as supported, the method returns without
        // animating.
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 69241).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        // Shrinks to 80% on both axes in 80 ms, then the end action grows it back to full size in
        // another 80 ms, 160 ms in all.
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80).withEndAction(new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        69240).isSupported) {
                    return;
                }
                view.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
            }
        }).start();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
