/*
 * Plugs general interactive notices into a FluentList-backed RecyclerView. For items that
 * NoticeTypeChecker accepts as interactive notices in the tab, matches returns true and
 * createViewHolder builds an InteractiveNoticeViewHolder. Every holder built by one delegate
 * receives that delegate's ViewModelHolder and RecycledViewPool. Each method first offers its
 * arguments to PatchProxy and returns the proxy's result when it reports isSupported; otherwise it
 * runs its normal body.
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

import kotlin.Metadata;

@Metadata
public final class InteractiveNoticeDelegate extends HolderProvider<BaseNoticeStructV2> {
    /**
     * Stored exactly as passed and handed unchanged to every holder this delegate creates.
     */
    public final ViewModelHolder listener;
    public final RecyclerView.RecycledViewPool recycledViewPool;
    public static ChangeQuickRedirect patchRedirect;

    public InteractiveNoticeDelegate(ViewModelHolder viewModelHolder, RecyclerView.RecycledViewPool recycledViewPool) {
        this.listener = viewModelHolder;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<BaseNoticeStructV2, ?, ?> fluentList, int i) {
        Object[] args = {viewGroup, fluentList, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 54019);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // The int argument is ignored; every holder this delegate builds is an
        // InteractiveNoticeViewHolder.
        return new InteractiveNoticeViewHolder(viewGroup, fluentList, this.listener, this.recycledViewPool);
    }

    @Override
    public boolean matches(BaseNoticeStructV2 baseNoticeStructV2, int i) {
        Object[] args = {baseNoticeStructV2, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 54020);
        // The position argument plays no part: only the notice's type, checked by
        // NoticeTypeChecker, decides the match.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : NoticeTypeChecker.INSTANCE.isInteractiveNoticeInTab(baseNoticeStructV2);
    }
}
