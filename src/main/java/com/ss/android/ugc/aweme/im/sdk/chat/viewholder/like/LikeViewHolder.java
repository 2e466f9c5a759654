/*
 * Holds one row of a like strip. The Factory inflates either an avatar layout or a counter layout
 * by view type, and bind loads the liker's avatar thumbnail into the avatar image.
 * LikeCountViewHolder overrides bind for the counter variant, so a caller can bind any holder the
 * Factory returns through this type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class LikeViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect redirect;
    /**
     * Shared factory instance; the DefaultConstructorMarker overload just forwards to the
     * no-argument constructor.
     */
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
         * The Context is used only to get a LayoutInflater, and inflating with attachToRoot false
         * leaves adding the view to the RecyclerView.
         */
        public final LikeViewHolder create(Context theme, ViewGroup container, int target) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{theme, container, new Integer(target)}, this, changeQuickRedirect, false, 16025);
            if (proxy.isSupported) {
                return (LikeViewHolder) proxy.result;
            }
            LayoutInflater from = LayoutInflater.from(theme);
            // View type 1 shows an avatar, any other type shows the "+N" counter
            if (target != 1) {
                View inflate = from.inflate(2131493294, container, false);
                return new LikeCountViewHolder(inflate);
            }
            View inflate2 = from.inflate(2131493293, container, false);
            return new LikeViewHolder(inflate2);
        }
    }

    public LikeViewHolder(View view) {
        super(view);
    }

    /**
     * The click listener is set before the avatar check, so even a hidden row carries it.
     */
    public void bind(DmLikeItem dmLikeItem, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{dmLikeItem, onClickListener}, this, redirect, false, 16026).isSupported) {
            return;
        }
        this.itemView.setOnClickListener(onClickListener);
        UrlModel avatarThumb = dmLikeItem.user.getAvatarThumb();
        // A missing thumbnail logs a warning and collapses the row with GONE so it takes no space;
        // the early return skips the image load.
        if (avatarThumb == null) {
            AppLogger.log(5, "DmHelper", "avatarThumb is null");
            this.itemView.setVisibility(View.GONE);
            return;
        }
        // VISIBLE is set again because a recycled holder may have been collapsed by an earlier
        // bind.
        this.itemView.setVisibility(View.VISIBLE);
        ((AvatarImageView) this.itemView.findViewById(R.id.im_relation_avatar)).setVisibility(View.VISIBLE);
        ImFrescoHelper.loadImageFromModel((SimpleDraweeView) this.itemView.findViewById(R.id.im_relation_avatar), avatarThumb);
    }
}
