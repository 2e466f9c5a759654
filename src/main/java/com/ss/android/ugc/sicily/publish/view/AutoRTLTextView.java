/*
 * Text view that marks its background and all compound drawables as auto-mirrored once, in the
 * constructor, so they flip when the layout direction is right-to-left. Drawables set after
 * construction are not touched by this class.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

public class AutoRTLTextView extends DmtTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoRTLTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AutoRTLTextView(Context context, AttributeSet attributeSet) {
        // Passes a fixed default style attribute, so the one- and two-argument forms share the
        // three-argument path.
        this(context, attributeSet, 16842884);
    }

    public AutoRTLTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mirrorDrawables(context);
    }

    private void mirrorDrawables(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 64886).isSupported) {
            Drawable background = getBackground();
            Drawable[] compoundDrawables = getCompoundDrawables();
            // Both the absolute and the relative drawable arrays are read. Their entries are null
            // for unset sides, hence the null checks, and a drawable present in both arrays is
            // simply marked twice.
            Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
            if (background != null) {
                background.setAutoMirrored(true);
            }
            for (Drawable drawable : compoundDrawables) {
                if (drawable != null) {
                    drawable.setAutoMirrored(true);
                }
            }
            for (Drawable drawable2 : compoundDrawablesRelative) {
                if (drawable2 != null) {
                    drawable2.setAutoMirrored(true);
                }
            }
        }
    }
}
