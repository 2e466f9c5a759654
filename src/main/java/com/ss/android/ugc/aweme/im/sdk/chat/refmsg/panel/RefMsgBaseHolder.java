/*
 * Base holder for a referenced-message header that looks up a background view and a text view
 * inside the item view once, then drives the item's visibility and theme. bindText decides
 * visibility from the text, while hideItem and showItem force it directly. applyTheme swaps the
 * background drawable and text colour between two styles. Subclasses override applyTheme and
 * showItem to add their own views and callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel;

import android.graphics.Color;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class RefMsgBaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    public final View bgView;
    public final View itemView;
    public final DmtTextView textView;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The lookups happen only here, so the layout passed in must contain header_view and
     * ref_msg_text, and the text view must be a DmtTextView or the cast fails.
     */
    public RefMsgBaseHolder(View view) {
        this.itemView = view;
        this.bgView = this.itemView.findViewById(R.id.header_view);
        this.textView = (DmtTextView) this.itemView.findViewById(R.id.ref_msg_text);
    }

    public void applyTheme(boolean darkMode) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(darkMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14575).isSupported) {
            return;
        }
        if (darkMode) {
            this.bgView.setBackgroundResource(R.drawable.ref_msg_bg_self);
            // Both colour strings use the ARGB form with alpha 80, so the text is drawn half
            // transparent in either theme.
            this.textView.setTextColor(Color.parseColor("#80FFFFFF"));
            return;
        }
        this.bgView.setBackgroundResource(R.drawable.ref_msg_bg);
        this.textView.setTextColor(Color.parseColor("#80161823"));
    }

    public void bindText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 14577).isSupported) {
            return;
        }
        this.textView.setVisibility(View.VISIBLE);
        // Null or empty text hides the whole item and leaves the earlier text in place. The text
        // view is made visible first in both cases.
        if (text != null && text.length() > 0) {
            this.itemView.setVisibility(View.VISIBLE);
            this.textView.setText(text);
            return;
        }
        this.itemView.setVisibility(View.GONE);
    }

    public final void hideItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14576).isSupported) {
            return;
        }
        this.itemView.setVisibility(View.GONE);
    }

    public void showItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14578).isSupported) {
            return;
        }
        this.itemView.setVisibility(View.VISIBLE);
    }
}
