/*
 * A RecyclerView adapter that shows a list of ErrorInfo.JoinMember entries as one inflated row per
 * entry. onCreateViewHolder forwards to createHolder, which inflates the row layout.
 * onBindViewHolder forwards to bindHolder, which hands the entry at that position to
 * FansGroupViewHolder.bind.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ErrorInfo;

public final class FansGroupAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept by reference, so the row count and the bound entries reflect the list as it is at each
     * call.
     */
    public final List<ErrorInfo.JoinMember> items;

    public FansGroupAdapter(List<ErrorInfo.JoinMember> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19952);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size();
    }

    public FansGroupViewHolder createHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, 19951);
        if (proxy.isSupported) {
            return (FansGroupViewHolder) proxy.result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so its layout params apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493308, viewGroup, false);
        return new FansGroupViewHolder(inflate);
    }

    public void bindHolder(FansGroupViewHolder fansGroupViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{fansGroupViewHolder, Integer.valueOf(i)}, this, patchRedirect, false, 19950).isSupported) {
            return;
        }
        // The position comes from RecyclerView and stays below getItemCount; a null entry is
        // ignored by bind.
        fansGroupViewHolder.bind(this.items.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((FansGroupViewHolder) viewHolder, i);
    }
}
