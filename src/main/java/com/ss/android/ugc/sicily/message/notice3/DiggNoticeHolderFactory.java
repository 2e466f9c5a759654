/*
 * Supplies DiggNoticeHolder rows to a FluentList. matches accepts the notices that
 * NoticeTypeChecker treats as digg notices in the tab. createViewHolder builds a holder with the
 * feed callback and recycled view pool fixed at construction, so every holder from one factory
 * shares that pool. Both methods defer to PatchProxy when it reports isSupported.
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

public final class DiggNoticeHolderFactory extends HolderProvider<BaseNoticeStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewModelHolder feedCallback;
    /**
     * One pool instance is handed to every created holder.
     */
    public final RecyclerView.RecycledViewPool recyclerPool;

    public DiggNoticeHolderFactory(ViewModelHolder feedCallback, RecyclerView.RecycledViewPool recycledViewPool) {
        this.feedCallback = feedCallback;
        this.recyclerPool = recycledViewPool;
    }

    @Override
    public boolean matches(BaseNoticeStructV2 item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 54035);
        // The position argument is ignored, so the decision rests on the item alone.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : NoticeTypeChecker.INSTANCE.isDiggNoticeInTab(item);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, FluentList<BaseNoticeStructV2, ?, ?> fluent, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, fluent, new Integer(position)}, this, changeQuickRedirect, false, 54034);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return new DiggNoticeHolder(parent, fluent, this.feedCallback, this.recyclerPool);
    }
}
