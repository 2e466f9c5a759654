/*
 * Supplies NoticeViewHolder2 instances for BaseNoticeStructV2 items. It matches every item and
 * gives each holder the same ViewModelHolder and one shared RecycledViewPool. Both methods return
 * the PatchProxy result instead when their call reports isSupported.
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

import kotlin.Metadata;

@Metadata
public final class NoticeViewHolderFactory extends HolderProvider<BaseNoticeStructV2> {
    public static ChangeQuickRedirect redirect;
    public final ViewModelHolder provider;
    /**
     * Created once per factory, so every holder from this factory shares it for its nested schema
     * list.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;

    public NoticeViewHolderFactory(ViewModelHolder viewModelHolder) {
        this.provider = viewModelHolder;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public boolean matches(BaseNoticeStructV2 baseNoticeStructV2, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseNoticeStructV2, new Integer(position)}, this, redirect, false, 54102);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Accepts every notice, whatever its position, unless the proxy supplies a result.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<BaseNoticeStructV2, ?, ?> fluentList, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, fluentList, new Integer(position)}, this, redirect, false, 54101);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The list and position are not used. Each holder receives the same provider and pool.
        return new NoticeViewHolder2(viewGroup, this.provider, this.recycledViewPool);
    }
}
