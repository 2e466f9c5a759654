/*
 * Wraps a click listener so it runs only when ClickDebouncer judges the click not rapid, for
 * either a plain View or a ViewFinder. Each $default variant fills in 300 ms and hands off to the
 * matching setter. Each setter installs a wrapper that falls back to ClickDebouncer's 1200 ms
 * default when the interval is null. Timestamps live per view in ClickDebouncer's shared map, so
 * debounced listeners on the same view share one window.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.stub.ViewFinder;

import kotlin.Metadata;

@Metadata
public final class ViewClickKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Uses a 300 ms interval when bit 0 of the mask marks the interval as defaulted.
    public static void setDebouncedClickListener$default(View view, Long l, View.OnClickListener onClickListener, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{view, l, onClickListener, new Integer(i), obj}, null, changeQuickRedirect, true, 49543).isSupported) {
            setDebouncedClickListener(view, (i & 1) != 0 ? Long.valueOf(300L) : l, onClickListener);
        }
    }

    public static final void setDebouncedClickListener(final View view, final Long l, final View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{view, l, onClickListener}, null, changeQuickRedirect, true, 49541).isSupported) {
            // A null listener clears the view's listener instead of wrapping null; view must be
            // non-null, since both branches call it.
            if (onClickListener == null) {
                view.setOnClickListener(null);
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        // Debouncing keys on the view passed to onClick; a null l uses the 1200 ms
                        // default, otherwise l ms: with l = 300, clicks at 0 and 250 ms run the
                        // listener once, and the dropped click is discarded, not delayed.
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49540).isSupported && !((l == null && ClickDebouncer.INSTANCE.isRapidClick(view)) || (l != null && ClickDebouncer.INSTANCE.isRapidClick(view, l.longValue())))) {
                            onClickListener.onClick(view);
                        }
                    }
                });
            }
        }
    }

    // Uses a 300 ms interval when bit 0 of the mask marks the interval as defaulted.
    public static void setDebouncedClickListener$default(ViewFinder viewFinder, Long l, View.OnClickListener onClickListener, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{viewFinder, l, onClickListener, new Integer(i), obj}, null, changeQuickRedirect, true, 49542).isSupported) {
            setDebouncedClickListener(viewFinder, (i & 1) != 0 ? Long.valueOf(300L) : l, onClickListener);
        }
    }

    public static final void setDebouncedClickListener(final ViewFinder viewFinder, final Long l, final View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{viewFinder, l, onClickListener}, null, changeQuickRedirect, true, 49544).isSupported) {
            if (onClickListener == null) {
                // Same behaviour as the View overload, but the wrapper is installed through the
                // ViewFinder, which must be non-null.
                viewFinder.setOnClickListener(null);
            } else {
                viewFinder.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        // Keys on the clicked view, so this window is shared with any other
                        // debounced listener on that same view.
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49539).isSupported && !((l == null && ClickDebouncer.INSTANCE.isRapidClick(view)) || (l != null && ClickDebouncer.INSTANCE.isRapidClick(view, l.longValue())))) {
                            onClickListener.onClick(view);
                        }
                    }
                });
            }
        }
    }
}
