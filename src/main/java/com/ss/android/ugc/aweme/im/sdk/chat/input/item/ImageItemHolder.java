/*
 * Holder whose icon follows a FansGroupCouponChannel. bind runs the base binding, then gives the
 * channel this holder's icon view and asks it to refresh. For any other channel type, neither
 * override touches the icon, because bindIcon does not fall back to the base version.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.item;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.FansGroupCouponChannel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 粉丝群券Item的ItemHolder, 把图标View交给Channel并刷新其状态
 */
@Metadata
public final class ImageItemHolder extends ItemViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindIcon(ChatChannel chatChannel) {
        if (PatchProxy.proxy(new Object[]{chatChannel}, this, changeQuickRedirect, false, 13353).isSupported) {
            return;
        }
        if (chatChannel instanceof FansGroupCouponChannel) {
            // Coupon entries show getSelectedIconRes instead of the getIconRes that the base
            // bindIcon would use.
            this.icon.setImageResource(((BaseChannel) chatChannel).getSelectedIconRes());
        }
    }

    @Override
    public void bind(ChatChannel chatChannel) {
        if (PatchProxy.proxy(new Object[]{chatChannel}, this, changeQuickRedirect, false, 13354).isSupported) {
            return;
        }
        super.bind(chatChannel);
        // Placed after super.bind, so the item, icon resource and title are already set when the
        // channel takes the view and refreshes.
        if (chatChannel instanceof FansGroupCouponChannel) {
            ((FansGroupCouponChannel) chatChannel).iconView = this.icon;
            ((FansGroupCouponChannel) chatChannel).refreshStatus();
        }
    }

    public ImageItemHolder(View view, boolean isCompact) {
        super(view, isCompact);
    }

    public ImageItemHolder(View view, boolean isCompact, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of mask is set, isCompact becomes true whatever value was passed; the marker
        // argument is not read.
        this(view, (mask & 2) != 0 ? true : isCompact);
    }
}
