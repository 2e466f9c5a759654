/*
 * Supplies a new UserViewHolder for each UserStruct item and matches every item at any position.
 * Each method returns the PatchProxy result instead when its call reports isSupported.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.HolderProvider;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserViewHolderFactory extends HolderProvider<UserStruct> {
    public static ChangeQuickRedirect redirect;

    @Override
    public boolean matches(UserStruct userStruct, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userStruct, new Integer(position)}, this, redirect, false, 54113);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // There is no filtering by user or position, so every UserStruct item gets this holder
        // type.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<UserStruct, ?, ?> fluentList, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, fluentList, new Integer(position)}, this, redirect, false, 54112);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Unlike the notice factory, this one passes no ViewModelHolder or shared pool. The list
        // and position are not used.
        return new UserViewHolder(viewGroup);
    }
}
