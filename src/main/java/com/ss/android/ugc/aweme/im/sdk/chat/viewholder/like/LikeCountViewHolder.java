/*
 * Renders the "+N" counter row: bind attaches the click listener and, for a LikeCountItem, writes
 * "+" followed by the capped count into the row's text view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LikeCountViewHolder extends LikeViewHolder {
    public static ChangeQuickRedirect redirect6;

    // The displayed count is capped at 99
    private final String formatCount(LikeCountItem likeCountItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{likeCountItem}, this, redirect6, false, 16027);
        // When PatchProxy reports isSupported its result is used; otherwise Math.min caps the
        // value, so a count of 150 shows as "99" while 7 stays "7".
        String str = proxy.isSupported ? (String) proxy.result : String.valueOf(Math.min(likeCountItem.count, 99));
        return str;
    }

    @Override
    public void bind(DmLikeItem dmLikeItem, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{dmLikeItem, onClickListener}, this, redirect6, false, 16028).isSupported) {
            return;
        }
        this.itemView.setOnClickListener(onClickListener);
        // Other item types still get the listener but leave the text as it was.
        if (dmLikeItem instanceof LikeCountItem) {
            ((TextView) this.itemView.findViewById(2131299136)).setText("+" + formatCount((LikeCountItem) dmLikeItem));
        }
    }

    public LikeCountViewHolder(View view) {
        super(view);
    }
}
