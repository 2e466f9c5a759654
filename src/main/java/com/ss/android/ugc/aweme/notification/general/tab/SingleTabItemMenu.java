/*
 * Builds one tappable row of a pop-up tab menu and sets its label. Factory.create inflates
 * item_single_tab_menu against the parent that will hold the row, but does not attach it, so the
 * caller adds the row itself. It then widens the row to fill the parent's width. Every method
 * first offers its call to PatchProxy; when the proxy reports the call handled, the method returns
 * that result instead of running its body.
 */
package com.ss.android.ugc.aweme.notification.general.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleTabItemMenu extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Factory factory = new Factory(null);

    public final void setText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34331).isSupported) {
            return;
        }
        // The label comes from the inflated layout, so on an instance built in code without that
        // layout findViewById gives null and the call does nothing. A null string is shown as
        // empty text.
        TextView textView = (TextView) findViewById(R.id.tab_item_text);
        if (textView != null) {
            textView.setText(str == null ? "" : str);
        }
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker jVar) {
            this();
        }

        public final SingleTabItemMenu create(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 34328);
            if (result.isSupported) {
                return (SingleTabItemMenu) result.result;
            }
            // Passing the parent with attachToRoot false lets the parent build the layout params
            // without adding the row. Those params must be LinearLayout.LayoutParams for the cast
            // below, as a LinearLayout parent gives. A null view or null params ends in
            // TypeCastException.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_tab_menu, viewGroup, false);
            if (inflate != null) {
                SingleTabItemMenu singleTabItemMenu = (SingleTabItemMenu) inflate;
                ViewGroup.LayoutParams layoutParams = singleTabItemMenu.getLayoutParams();
                if (layoutParams != null) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                    // -1 is MATCH_PARENT, so each row spans the full menu width.
                    layoutParams2.width = -1;
                    singleTabItemMenu.setLayoutParams(layoutParams2);
                    return singleTabItemMenu;
                }
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    public SingleTabItemMenu(Context context) {
        this(context, null, 0, 6, null);
    }

    public /* synthetic */ SingleTabItemMenu(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker jVar) {
        // Bit 2 of the mask defaults the attribute set to null and bit 4 defaults the style to 0.
        // The one-argument constructor passes 6, setting both bits; the two-argument one passes 4.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public SingleTabItemMenu(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SingleTabItemMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
