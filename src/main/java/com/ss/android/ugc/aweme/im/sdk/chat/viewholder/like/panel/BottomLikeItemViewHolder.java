/*
 * Renders one liker row in the like list: avatar, a name and, on request, the emoji the user
 * reacted with. The Factory inflates the row, bind fills it from a DmLikeItem, and
 * ItemClickListener passes the liker's uid to SessionHelper when the row is tapped, dropping rapid
 * repeats. The group member lookup in bind means the name shown depends on the item's
 * conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DefaultLikeConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class BottomLikeItemViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Factory COMPANION = new Factory(null);

    @Metadata
    public static final class Factory {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates with attachToRoot false so the RecyclerView adds the row itself; each call
         * builds a new holder.
         */
        public final BottomLikeItemViewHolder create(Context context, ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 16031);
            if (proxy.isSupported) {
                return (BottomLikeItemViewHolder) proxy.result;
            }
            View inflate = LayoutInflater.from(context).inflate(2131493291, viewGroup, false);
            return new BottomLikeItemViewHolder(inflate);
        }
    }

    public BottomLikeItemViewHolder(View view) {
        super(view);
    }

    /**
     * showAction decides whether the emoji image is shown and loaded; when it is false the emoji
     * view is not touched, so a recycled holder keeps whatever state an earlier bind left there.
     */
    public final void bind(DmLikeItem item, boolean showAction) {
        if (PatchProxy.proxy(new Object[]{item, new Byte(showAction ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16033).isSupported) {
            return;
        }
        // A DefaultLikeConversation placeholder is made INVISIBLE, keeping its space, and returns
        // before the name, listener or emoji are set.
        if (item instanceof DefaultLikeConversation) {
            itemView.setVisibility(View.INVISIBLE);
            return;
        }
        UrlModel avatarThumb = item.user.getAvatarThumb();
        // Unlike the placeholder, a missing avatar collapses the row with GONE, yet binding goes
        // on, so the name, listener and emoji are still set.
        if (avatarThumb == null) {
            AppLogger.log(5, "DmHelper", "avatarThumb is null");
            itemView.setVisibility(View.GONE);
        } else {
            // VISIBLE is restored because a recycled holder may have been collapsed by an earlier
            // bind.
            itemView.setVisibility(View.VISIBLE);
            ((AvatarImageView) itemView.findViewById(R.id.im_relation_avatar)).setVisibility(View.VISIBLE);
            ImFrescoHelper.loadImageFromModel((SimpleDraweeView) itemView.findViewById(R.id.im_relation_avatar), avatarThumb);
        }
        // Long.parseLong throws NumberFormatException when the uid is not a decimal number, which
        // fails the whole bind. The last argument is a string naming this call site.
        IMContact contact = GroupManager.Companion.getSharedInstance()
                .getGroupMember(item.conversationId, Long.parseLong(item.user.getUid()), item.user.getSecUid(), "BottomLikeItemViewHolder-bind");
        // Prefer the group member's name, fall back to the user's own display name
        String displayName;
        // The fallback applies when there is no member or the member's name is null; an empty but
        // non-null member name is kept.
        if (contact == null || (displayName = contact.getDisplayName()) == null) {
            displayName = item.user.getDisplayName();
        }
        ((DmtTextView) itemView.findViewById(R.id.tv_name)).setText(displayName);
        // A new listener per bind makes the click refer to the item bound most recently to this
        // row.
        itemView.setOnClickListener(new ItemClickListener(item));
        if (showAction) {
            ((RemoteImageView) itemView.findViewById(R.id.emoji_item_image)).setVisibility(View.VISIBLE);
            ((RemoteImageView) itemView.findViewById(R.id.emoji_item_image)).setOnClickListener(EmptyClickListener.INSTANCE);
            ImageView emojiView = (ImageView) itemView.findViewById(R.id.emoji_item_image);
            ImageLoadBuilder builder = new ImageLoadBuilder(emojiView);
            // A null iconUrl becomes an empty string before it reaches the image builder.
            String url = item.propertyItem.iconUrl;
            ImFrescoHelper.displayWithFresco(builder.setUrl(url == null ? "" : url).config);
        }
    }

    @Metadata
    public static final class ItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The item captured at bind time; its uid is read only when the click happens.
         */
        public final DmLikeItem item;

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16032).isSupported) {
                return;
            }
            // A repeat flagged by isRapidClick within the 500 ms window is only logged, not
            // handled.
            if (ClickDebouncer.INSTANCE.isRapidClick(view, 500L)) {
                ImLog.logInfo("DmLikePanel", "DmLikePanel double click");
                return;
            }
            // The uid is passed on as the raw string, unlike bind, which parses it to a long.
            String uid = item.user.getUid();
            SessionHelper.INSTANCE.handleUserClick(uid);
            ImSaasHelper.markLogicModify("\u6682\u4e0d\u652f\u6301\u6253\u5f00\u4e2a\u4eba\u4e3b\u9875");
        }

        public ItemClickListener(DmLikeItem item) {
            this.item = item;
        }
    }

    // Consumes clicks on the emoji so they do not reach the row
    @Metadata
    public static final class EmptyClickListener implements View.OnClickListener {
        /**
         * One shared instance is enough because the listener keeps no state.
         */
        public static final EmptyClickListener INSTANCE = new EmptyClickListener();

        @Override
        public final void onClick(View view) {}
    }
}
