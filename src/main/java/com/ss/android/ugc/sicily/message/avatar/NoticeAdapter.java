/*
 * Binds a list of notice schema entries to RecyclerView rows, each showing one title and opening a
 * tip through NoticeNavigator when tapped. setItems replaces the contents and triggers a full
 * rebind, and getItemCount, onCreateViewHolder and onBindViewHolder then read that same list.
 * Every method first asks the patch proxy and, when it reports isSupported, returns the patched
 * result instead of running its body.
 */
package com.ss.android.ugc.sicily.message.avatar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeSchemaStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied: setItems edits this list in place, so the caller's list
     * changes with it and must support clear and addAll.
     */
    public final List<NoticeSchemaStruct> items;

    public NoticeAdapter(List<NoticeSchemaStruct> items) {
        this.items = items;
    }

    public final void setItems(List<NoticeSchemaStruct> items) {
        if (PatchProxy.proxy(
                new Object[]{items},
                this, changeQuickRedirect, false, 53741).isSupported) {
            return;
        }
        // Clearing before addAll drops the old entries; notifyDataSetChanged then rebinds every
        // visible row because no per-item change events are sent.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[0],
                        this, changeQuickRedirect, false, 53743);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[]{parent, new Integer(viewType)},
                        this, changeQuickRedirect, false, 53742);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // All rows share one layout, so viewType is not used here.
        View itemView = ViewUtilsKt.inflate3(parent, R.layout.notice_item);
        return new NoticeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(
                new Object[]{holder, new Integer(position)},
                this, changeQuickRedirect, false, 53740).isSupported) {
            return;
        }
        View itemView = holder.itemView;
        CharSequence title = items.get(position).getText();
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        // A null or zero-length title falls back to the notice_default_title string; for example
        // an entry whose text is "" shows that default instead of a blank row.
        tvTitle.setText(title == null ||
                title.length() == 0 ? itemView.getContext().getString(R.string.notice_default_title) : title);

        ViewClickKt.setDebouncedClickListener$default(itemView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View it) {
                if (PatchProxy.proxy(
                        new Object[]{it},
                        this, changeQuickRedirect, false, 53739).isSupported) {
                    return;
                }

                // The URL is read from items when the click happens, using the position captured
                // when the row was bound.
                NoticeNavigator.INSTANCE.showUnavailableTip(it.getContext(), items.get(position).getUrl());
            }
        }, 1, null);
    }
}
