/*
 * Supplies the list adapter with rows for system notices shown in the tab. matches accepts an item
 * only when NoticeTypeChecker reports it as an in-tab system notice. createViewHolder then builds
 * a NoticeHolder from the parent, the adapter's list and the ViewModelHolder given to the
 * constructor.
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
public final class NoticeDelegate extends com.bytedance.ies.fluent.item.HolderProvider<BaseNoticeStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewModelHolder viewModelHolder;

    @Override
    public boolean matches(BaseNoticeStructV2 baseNoticeStructV2, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNoticeStructV2, Integer.valueOf(i)}, this, changeQuickRedirect, false, 54057);
        if (proxy.isSupported) {
            // When the hotfix proxy handles the call, its boxed result replaces the type check.
            return ((Boolean) proxy.result).booleanValue();
        }
        return NoticeTypeChecker.INSTANCE.isSystemNoticeInTab(baseNoticeStructV2);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, com.bytedance.ies.fluent.FluentList<BaseNoticeStructV2, ?, ?> group, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, group, Integer.valueOf(i)}, this, changeQuickRedirect, false, 54056);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // The constructor's ViewModelHolder is passed to every holder, so all system rows reach
        // the same fragment view models.
        return new NoticeHolder(parent, group, this.viewModelHolder);
    }

    public NoticeDelegate(ViewModelHolder viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }
}
