/*
 * Wraps one view so that every visibility change made through it also reaches an optional
 * listener. Callers change visibility with setVisibility and query it with isVisible.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets a view's visibility and reports each change to a listener.
 */
@Metadata
public final class VisibilityController {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VisibilityListener listener;

    public final View view;

    @Metadata
    public interface VisibilityListener {
        /**
         * Receives the same View visibility constant that was just applied.
         */
        void onVisibilityChanged(int i);
    }

    public final void setListener(VisibilityListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24717).isSupported) {
            return;
        }
        this.listener = listener;
    }

    /**
     * The view is updated before the listener runs, so the listener sees the new state. The
     * listener is called on every call, even when the value did not change.
     */
    public final void setVisibility(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 24719).isSupported) {
            return;
        }
        this.view.setVisibility(i);
        if (this.listener != null) {
            VisibilityListener visibilityListener = this.listener;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(i);
            } else {
                Intrinsics.throwNpe();
            }
        }
    }

    public VisibilityController(View view) {
        this.view = view;
    }

    public final boolean isVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24718);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // INVISIBLE and GONE both count as not visible.
        return this.view.getVisibility() == View.VISIBLE;
    }
}
