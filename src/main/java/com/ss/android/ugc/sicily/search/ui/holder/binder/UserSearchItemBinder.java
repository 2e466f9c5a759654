/*
 * Supplies the list with a holder type for user search results, pairing a row-matching test with
 * the factory that builds the row's view holder. As in the POI binder, PatchProxy.proxy is
 * consulted first, and a supported result from it is returned instead of running the normal logic.
 */
package com.ss.android.ugc.sicily.search.ui.holder.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.HolderProvider;
import com.ss.android.ugc.sicily.gateway.sicily.SearchItem;
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchType;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.ui.viewholder.UserViewHolder;

import kotlin.Metadata;

@Metadata
public final class UserSearchItemBinder extends HolderProvider<SearchItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean matches(SearchItem searchItem, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchItem, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66221);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (searchItem.getItemType() != SicilySearchType.SicilySearchUser || searchItem.getUser() == null) {
            return false;
        }
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, com.bytedance.ies.fluent.FluentList<SearchItem, ?, ?> fluentList, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, fluentList, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66220);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Inflates the user row layout without attaching it, so RecyclerView can attach the view
        // while it still uses the parent's layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_search_user, viewGroup, false);
        return new UserViewHolder(inflate);
    }
}
