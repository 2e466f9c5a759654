/*
 * Compares two FeedItem lists for DiffUtil. The constructor stores its first list as oldList and
 * its second as newList, but the callbacks read them crosswise: old sizes and old positions use
 * newList, new sizes and new positions use oldList, so DiffUtil sees the second argument as the
 * old list. DiffUtil's identity check is answered by FeedItem.isContentSame and its content check
 * by FeedItem.isSameItem, each after its own null handling.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class AllFeedDiffCallback extends DiffUtil.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<FeedItem> newList;
    public final List<FeedItem> oldList;

    // Size of the new list
    @Override
    public int getOldListSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60295);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.newList.size();
    }

    // Compares the contents of the two items
    @Override
    public boolean areItemsTheSame(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 60294);
        // Position i is DiffUtil's old position and indexes newList; i2 is the new position and
        // indexes oldList, matching the sizes reported.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : areContentsEqual(this.newList.get(i), this.oldList.get(i2));
    }

    // Checks whether the two positions hold the same item
    @Override
    public boolean areContentsTheSame(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 60296);
        // Uses the same crossed indexing as areItemsTheSame.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : areItemsEqual(this.newList.get(i), this.oldList.get(i2));
    }

    // Size of the old list
    @Override
    public int getNewListSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60292);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.oldList.size();
    }

    /**
     * Both lists are kept by reference, not copied.
     */
    public AllFeedDiffCallback(List<? extends FeedItem> list, List<? extends FeedItem> list2) {
        this.oldList = (List<FeedItem>) list;
        this.newList = (List<FeedItem>) list2;
    }

    private final boolean areContentsEqual(FeedItem feedItem, FeedItem feedItem2) {
        boolean z;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedItem, feedItem2}, this, changeQuickRedirect, false, 60297);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Two nulls count as equal and one null as different; isContentSame runs only on two
        // non-null items.
        if (feedItem == null || feedItem2 == null) {
            if (feedItem != feedItem2) {
                return false;
            }
            z = true;
        } else {
            z = feedItem.isContentSame(feedItem2);
        }
        return z;
    }

    private final boolean areItemsEqual(FeedItem feedItem, FeedItem feedItem2) {
        boolean z;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedItem, feedItem2}, this, changeQuickRedirect, false, 60293);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference, two nulls included, is equal; a null first item differs from any
        // other; otherwise isSameItem decides and may receive a null second item.
        if (feedItem == feedItem2) {
            z = true;
        } else {
            z = feedItem != null ? feedItem.isSameItem((Object) feedItem2) : false;
        }
        return z;
    }
}
