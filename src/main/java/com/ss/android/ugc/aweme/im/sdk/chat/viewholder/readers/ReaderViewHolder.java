/*
 * Holds one row of the readers list and fills it from a FansGroupMember: the avatar, the display
 * name, a marker shown only for the current member, and one click listener. Rows are built through
 * the Companion factory. RecyclerView calls bind again on recycled holders, so the row and the
 * marker have their visibility set in both branches rather than only when a change is needed.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.exview.ExTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ReaderViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Factory Companion = new Factory(null);

    public final void bind(FansGroupMember fansGroupMember, boolean isCurrent) {
        if (!PatchProxy.proxy(new Object[]{fansGroupMember, Byte.valueOf(isCurrent ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 16077).isSupported) {
            UrlModel avatar = fansGroupMember.getDisplayAvatar();
            // A missing avatar hides the whole row. The name and listeners are still set below, so
            // a later bind that makes the row visible starts from current data.
            if (avatar == null) {
                AppLogger.log("avatarThumb is null");
                this.itemView.setVisibility(View.GONE);
            } else {
                // Visibility is restored here because a recycled holder may have been hidden by an
                // earlier bind whose member had no avatar.
                this.itemView.setVisibility(View.VISIBLE);
                ((AvatarImageView) this.itemView.findViewById(R.id.im_relation_avatar)).setVisibility(View.VISIBLE);
                ImFrescoHelper.loadImageFromModel((SimpleDraweeView) this.itemView.findViewById(R.id.im_relation_avatar), avatar);
            }
            String displayName = fansGroupMember.getDisplayName();
            // A null name becomes an empty string, so a recycled row does not keep the previous
            // member's name.
            if (displayName == null) {
                displayName = "";
            }
            ((DmtTextView) this.itemView.findViewById(R.id.tv_name)).setText(displayName);
            // The same listener goes on both the avatar and the whole row, so tapping either one
            // opens the same member's profile and logs the same event.
            ItemClickListener itemClickListener = new ItemClickListener(fansGroupMember);
            if (isCurrent) {
                ((ExTextView) this.itemView.findViewById(2131299137)).setVisibility(View.VISIBLE);
            } else {
                ((ExTextView) this.itemView.findViewById(2131299137)).setVisibility(View.GONE);
            }
            ((AvatarImageView) this.itemView.findViewById(R.id.im_relation_avatar)).setOnClickListener(itemClickListener);
            this.itemView.setOnClickListener(itemClickListener);
        }
    }

    public ReaderViewHolder(View view) {
        super(view);
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ReaderViewHolder create(Context context, ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 16075);
            if (proxy.isSupported) {
                return (ReaderViewHolder) proxy.result;
            }
            // attachToRoot is false because RecyclerView attaches the returned view itself.
            // Passing the parent still lets the row's layout params be resolved against it.
            View inflate = LayoutInflater.from(context).inflate(2131493291, viewGroup, false);
            return new ReaderViewHolder(inflate);
        }
    }
}
