/*
 * Supplies mention-notice rows. matches accepts items that NoticeTypeChecker reports as in-tab
 * mention notices. createViewHolder builds a UserAtNoticeHolder with the parent, the list, the
 * ViewModelHolder and the RecycledViewPool given to the constructor. Each holder it creates
 * receives the same pool and view-model holder.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.notice2.NoticeTypeChecker;

@kotlin.Metadata
public final class UserAtNoticeDelegate extends com.bytedance.ies.fluent.item.HolderProvider<BaseNoticeStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single pool instance, handed unchanged to every UserAtNoticeHolder this delegate creates;
     * its use is left to BaseNoticeViewHolder.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    public final ViewModelHolder userAtDelegateCallback;

    @Override
    public boolean matches(BaseNoticeStructV2 baseNoticeStructV2, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNoticeStructV2, Integer.valueOf(i)}, this, changeQuickRedirect, false, 54067);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The index argument plays no part here; only the notice's type decides the match.
        return NoticeTypeChecker.INSTANCE.isMentionNoticeInTab(baseNoticeStructV2);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, com.bytedance.ies.fluent.FluentList<BaseNoticeStructV2, ?, ?> group, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, group, Integer.valueOf(i)}, this, changeQuickRedirect, false, 54066);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // A new holder is created on each call, and both constructor arguments are passed through
        // unchanged.
        return new UserAtNoticeHolder(parent, group, this.userAtDelegateCallback, this.recycledViewPool);
    }

    public UserAtNoticeDelegate(ViewModelHolder userAtDelegateCallback, RecyclerView.RecycledViewPool recycledViewPool) {
        this.userAtDelegateCallback = userAtDelegateCallback;
        this.recycledViewPool = recycledViewPool;
    }
}
