/*
 * Supplies FollowNoticeHolder rows to a FluentList. matches uses NoticeTypeChecker's
 * follow-notice-in-tab check on the item alone and ignores position. createViewHolder builds a
 * holder with the feed callback given at construction and no recycled view pool. Both methods
 * return PatchProxy's result instead when it reports isSupported.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.HolderProvider;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.notice2.NoticeTypeChecker;

public final class FollowNoticeHolderFactory extends HolderProvider<BaseNoticeStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewModelHolder feedCallback;

    public FollowNoticeHolderFactory(ViewModelHolder feedCallback) {
        this.feedCallback = feedCallback;
    }

    @Override
    public boolean matches(BaseNoticeStructV2 item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 54047);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : NoticeTypeChecker.INSTANCE.isFollowNoticeInTab(item);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, FluentList<BaseNoticeStructV2, ?, ?> fluent, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, fluent, new Integer(position)}, this, changeQuickRedirect, false, 54046);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Each call builds a new holder; the parent and fluent list come from the caller, and only
        // the feed callback comes from this factory.
        return new FollowNoticeHolder(parent, fluent, this.feedCallback);
    }
}
