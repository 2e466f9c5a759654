/*
 * Keeps the current feed items in one list and replaces its contents in updateItems, then either
 * requests a full refresh or diffs snapshots of the old and new lists with AllFeedDiffCallback and
 * dispatches the resulting changes. getItem and getItemCount read that same list, which the base
 * adapter's type lookup and binding use.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.diff.AllFeedDiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class FeedAdapter extends BaseFeedAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Cleared and refilled in place by updateItems rather than reassigned; positions index directly
   * into it.
   */
  public List<FeedItem> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60259);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return items.size();
  }

  public FeedAdapter(Map<Class<?>, ?> map) {
    super(map);
  }

  @Override
  public FeedItem getItem(int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 60261);
    if (result.isSupported) {
      return (FeedItem) result.result;
    }
    return items.get(position);
  }

  public void updateItems(List<? extends FeedItem> newItems, UpdateMode updateMode) {
    if (PatchProxy.proxy(new Object[]{newItems, updateMode}, this, changeQuickRedirect, false, 60262).isSupported) {
      return;
    }
    // A null list is treated as empty, so updating with null removes every item.
    if (newItems == null) {
      newItems = new ArrayList<>();
    }
    List<FeedItem> oldItems = items;
    /// 生成old list和新列表的快照, 用于diff
    final List<FeedItem> oldSnapshot = new ArrayList<>(oldItems);
    final List<FeedItem> newSnapshot = new ArrayList<>(newItems);
    items.clear();
    items.addAll(newItems);
    switch (updateMode) {
      // Redraws every visible row without computing which items moved or changed.
      case FullUpdate:
        notifyDataSetChanged();
        break;
      case PartUpdate:
        // The true argument enables move detection, so old [A, B] and new [B, A] can dispatch a
        // move rather than a removal plus an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil
            .calculateDiff(new AllFeedDiffCallback(newSnapshot, oldSnapshot), true);
        diffResult.dispatchUpdatesTo(this);
        break;
    }

  }

  // 默认参数构造, 未指定map时使用空map
  @SuppressWarnings("unchecked")
  public FeedAdapter(Map map, int mask, DefaultConstructorMarker marker) {
    // Bit 0 of mask marks the map as omitted: mask 1 ignores the given map and uses an empty one,
    // mask 0 passes the map through.
    this((mask & 1) != 0 ? MapsKt.emptyMap() : map);
  }
}
