/*
 * Binds a wish row in the online-status list. Factory inflates the shared row layout and passes
 * the session sender to the holder. The constructor fills avatarView4 with a fixed image and no
 * padding. updateUserStatus hides that image for unavailable users, and otherwise shows it and
 * hands fetched and cached online status to applyOnlineStatus.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class WishViewHolder extends OnlineUserViewHolder {
    /**
     * One shared factory; the marker overload only forwards to the no-argument constructor.
     */
    public static final Factory factory = new Factory(null);


    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final WishViewHolder create(ViewGroup viewGroup, SessionSender sessionSender) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, sessionSender}, this, changeQuickRedirect, false, 27621);
            if (result.isSupported){
                return (WishViewHolder)result.result;
            }
            // Same row layout as the other holders, inflated without attaching to the parent.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493484, viewGroup, false);
            return new WishViewHolder(view, sessionSender);
        }


    }

    public final ImageView avatarView4;
    public static ChangeQuickRedirect redirect;

    /**
     * Fixed type tag; the argument is ignored.
     */
    @Override
    public String getRecommendType(Boolean isRecommend) {
        return "wish";
    }

    @Override
    public void updateUserStatus(Integer num) {
        if (PatchProxy.proxy(new Object[]{num}, this, redirect, false, 27622).isSupported){
            return;
        }
        // An unavailable user gets the image hidden and no status update at all.
        if (!isUserAvailable(this.currentItem)) {
            this.avatarView4.setVisibility(View.GONE);
            return;
        }
        // Shown again on each available bind, since a recycled row may have been hidden earlier.
        this.avatarView4.setVisibility(View.VISIBLE);
        BaseRelation baseRelation = this.currentItem;
        if (baseRelation == null) {
            // A bound item is a precondition; without one this throws a NullPointerException.
            Intrinsics.throwNpe();
        }
        Pair<Boolean, String> onlineStatus = fetchOnlineStatus(baseRelation);
        HashMap<String, Pair<Boolean, String>> statusMap = OnlineUserViewHolder.statusCache;
        Pair<Boolean, String> cachedStatus;
        if (statusMap != null) {
            BaseRelation item = this.currentItem;
            String secUid;
            // A missing item or secUid falls back to the empty-string key.
            if (item == null || (secUid = item.secUid) == null) {
                secUid = "";
            }
            cachedStatus = statusMap.get(secUid);
        } else {
            cachedStatus = null;
        }
        // The cached entry is null when the cache is null or holds nothing for the key.
        applyOnlineStatus(onlineStatus, cachedStatus, num);
    }

    public WishViewHolder(View view, SessionSender sessionSender) {
        super(view);
        this.avatarView4 = (ImageView) view.findViewById(2131297662);
        // The image resource and zero padding are set once here and are not changed by
        // updateUserStatus.
        this.avatarView4.setImageResource(2131231962);
        this.avatarView4.setPadding(0, 0, 0, 0);
        // chatLauncher is the inherited field that receives the session sender.
        this.chatLauncher = sessionSender;
    }
}
