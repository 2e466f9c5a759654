/*
 * Feeds a RecyclerView with the like entries of a chat message. submitItems filters and caps the
 * incoming list, diffs it against the held list and dispatches the changes, while clear empties
 * the list with a full refresh. Rows are created and bound through LikeViewHolder, which gets the
 * adapter's context and its one shared click listener. Each method with a body of its own first
 * passes its arguments to PatchProxy.proxy and returns that result instead when it is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ListDiffCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DmLikeAdapter extends RecyclerView.Adapter {
  public static ChangeQuickRedirect patchRedirect;
  public static final DmLikeAdapter.Companion COMPANION = new DmLikeAdapter.Companion((DefaultConstructorMarker)null);
  /**
   * The rows currently shown. Only submitItems and clear change this list, and binding and the
   * view-type lookup read it by position.
   */
  public final List<DmLikeItem> items;
  public final Context context;
  public final View.OnClickListener clickListener;

  /**
   * Called from onCreateViewHolder; the view type picks the holder through LikeViewHolder's
   * companion.
   */
  public LikeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    PatchProxyResult _result = PatchProxy.proxy(new Object[] {parent, new Integer(viewType)}, this, patchRedirect, false, 15953);
    if (_result.isSupported) {
      return (LikeViewHolder)_result.result;
    }
    return LikeViewHolder.COMPANION.create(context, parent, viewType);
  }

  /**
   * Hands the entry at this position and the listener shared by all rows to the holder.
   */
  public void bindItem(LikeViewHolder holder, int position) {
    if (PatchProxy.proxy(new Object[] {holder, new Integer(position)}, this, patchRedirect, false, 15956).isSupported) {
      return;
    }
    holder.bind(items.get(position), clickListener);
  }

  /**
   * Returns 2 for the LikeCountItem overflow entry and 1 for any other entry, so the count row
   * gets its own holder type.
   */
  @Override
  public int getItemViewType(int position) {
    PatchProxyResult _result = PatchProxy.proxy(new Object[] {new Integer(position)}, this, patchRedirect, false, 15954);
    if (_result.isSupported) {
      return ((Integer)_result.result).intValue();
    }
    return items.get(position) instanceof LikeCountItem ? 2 :  1 ;
  }

  @Override
  public int getItemCount() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[] {}, this, patchRedirect, false, 15957);
    if (_result.isSupported) {
      return ((Integer)_result.result).intValue();
    }
    return items.size();
  }

  /**
   * Only entries with isSelected set are kept. With six selected, the list becomes the first four
   * plus LikeCountItem(2); four or fewer pass through unchanged. The diff is computed while items
   * still holds the old rows. Then items is refilled in place and the updates are dispatched, so
   * getItemCount already matches the new list when RecyclerView applies them.
   */
  public final void submitItems(Collection<? extends DmLikeItem> itemList) {
    if (PatchProxy.proxy(new Object[] {itemList}, this, patchRedirect, false, 15958).isSupported) {
      return;
    }

    List<DmLikeItem> selectedList = new ArrayList<DmLikeItem>();
    for (Object item : itemList) {
      if (((DmLikeItem)item).isSelected) {
        selectedList.add((DmLikeItem)item);
      }
    }
    List<DmLikeItem> newItems = selectedList;
    final int size = newItems.size();
    // At most four items are shown; the rest collapse into a count item
    if (size > 4) {
      newItems = CollectionsKt.toMutableList((Collection)newItems.subList(0, 4));
      newItems.add(new LikeCountItem(size - 4));
    }
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(items, newItems));
    items.clear();
    CollectionsKt.addAll((Collection<? super DmLikeItem>)items, (Iterable<? extends DmLikeItem>)newItems);
    result.dispatchUpdatesTo(this);
  }

  /**
   * Drops every row and redraws the whole list without computing a diff.
   */
  public final void clear() {
    if (PatchProxy.proxy(new Object[] {}, this, patchRedirect, false, 15955).isSupported) {
      return;
    }
    items.clear();
    this.notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.createItemViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindItem((LikeViewHolder)holder, position);
  }

  /**
   * Starts with an empty list that the adapter owns; nothing is shown until submitItems runs.
   */
  public DmLikeAdapter(Context context, View.OnClickListener clickListener) {
    this.context = context;
    this.clickListener = clickListener;
    this.items = new ArrayList<DmLikeItem>();
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
