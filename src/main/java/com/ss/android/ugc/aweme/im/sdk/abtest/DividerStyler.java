/*
 * Styles a divider view by setting its background to a variant-chosen color. When the thin-divider
 * flag equals 1, it also shrinks the view's height to 1 pixel. The two entry points differ only in
 * which DividerColorConfig getter picks the color. Each one does nothing further when PatchProxy
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DividerStyler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DividerStyler INSTANCE = new DividerStyler();

    public static final void applyDividerColor(Context context, View view) {
        if (!PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 10686).isSupported) {
            // ContextCompat.getColor resolves the resource id against the given context into a
            // color int, and the view must be non-null.
            view.setBackgroundColor(ContextCompat.getColor(context, DividerColorConfig.INSTANCE.getDefaultDividerColor()));
            if (ThinDividerConfig.INSTANCE.getThinDividerFlag() == 1) {
                // The view must already have layout params, for example from being added to a
                // parent. Height 1 is in pixels, not dp, and any flag other than 1 leaves the
                // height untouched.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = 1;
                // Setting the params back is what makes the view request a new layout with the
                // changed height.
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public static final void applyDividerColorAlt(Context context, View view) {
        if (!PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 10685).isSupported) {
            // Follows the same flow as applyDividerColor, but the color comes from
            // getAltDividerColor, whose fallback is divider_line.
            view.setBackgroundColor(ContextCompat.getColor(context, DividerColorConfig.INSTANCE.getAltDividerColor()));
            if (ThinDividerConfig.INSTANCE.getThinDividerFlag() == 1) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = 1;
                view.setLayoutParams(layoutParams);
            }
        }
    }
}
