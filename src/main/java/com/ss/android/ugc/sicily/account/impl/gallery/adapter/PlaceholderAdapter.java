/*
 * Creates placeholder cells for the same interest list by inflating item_interest_placeholder and
 * wrapping it in a PlaceholderViewHolder. Unlike PhotoAdapter, it defines no binding and no
 * sizing, so these cells take their size from the layout.
 */
package com.ss.android.ugc.sicily.account.impl.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.BaseFilterDelegate;
import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.verify.InterestStruct;

import kotlin.Metadata;

@Metadata
public final class PlaceholderAdapter extends BaseFilterDelegate<InterestStruct> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<InterestStruct, ?, ?> adapter, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, adapter, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 46255);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false so that the RecyclerView attaches the view itself. The same view
        // is passed as both constructor arguments.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_placeholder, viewGroup, false);
        return new PlaceholderViewHolder(inflate, inflate);
    }
}
