/*
 * Feeds DiffUtil two lists of RelationDiffBase items and answers each question by asking the old
 * item to compare itself with the new one. Both lists are kept by reference as passed, so they
 * must not change while a diff runs. When an item matches but its content differs, the fixed
 * "refresh" payload goes with the change.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ItemDiffCallback extends DiffUtil.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<? extends RelationDiffBase> newList;
    public final List<? extends RelationDiffBase> oldList;

    @Override
    public int getOldListSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26525);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26523);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.newList.size();
    }

    /**
     * The first argument is the old list and the second is the new one; swapping them reverses the
     * computed updates.
     */
    public ItemDiffCallback(List<? extends RelationDiffBase> list, List<? extends RelationDiffBase> list2) {
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public boolean areItemsTheSame(int n, int n2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(n), new Integer(n2)}, this, changeQuickRedirect, false,
                26524);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The old item decides. For example, a DividerItem at old index 2 matches any DividerItem
        // at new index 5.
        return this.oldList.get(n).isItemTheSame(this.newList.get(n2));
    }

    @Override
    public boolean areContentsTheSame(int n, int n2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(n), new Integer(n2)}, this, changeQuickRedirect, false,
                26526);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.oldList.get(n).isContentTheSame(this.newList.get(n2));
    }

    @Override
    public Object getChangePayload(int n, int n2) {
        // DiffUtil asks for a payload only for items that match but differ in content. This string
        // reaches the payload list of onBindViewHolder, so a bind can tell a refresh from a full
        // bind.
        return "refresh";
    }
}
