/*
 * Gives DiffUtil the sizes and items of two lists so it can compute the changes that turn oldList
 * into newList. Both the identity check and the content check use the items' equals, so an item
 * whose equals result changes shows up as a removal plus an insertion rather than an in-place
 * change. The constructor keeps both lists by reference, and they are read during the diff.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class ListDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public static ChangeQuickRedirect quickRedirect;
    public final List oldList;
    public final List newList;

    @Override
    public int getOldListSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28906);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28904);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.newList.size();
    }

    public ListDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)}, this, quickRedirect, false, 28905);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // Items must be non-null, because equals is called on the old item.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)}, this, quickRedirect, false, 28907);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // DiffUtil calls this only for pairs that areItemsTheSame accepted. It repeats the same
        // equals check, so it returns true for them and matched items never get a change
        // notification.
        return oldItem.equals(newItem);
    }
}
