/*
 * Shows a list of SheetItem rows in a dialog through a RecyclerView adapter. setItems replaces the
 * backing list and redraws every row. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder passes the item at a position to ItemHolder.bind, which stores the item and
 * sets the title text and colour. A tap on a row dismisses the dialog first and then runs that
 * row's onClick. Each method first offers its call to PatchProxy and returns the proxy's result
 * instead of running its body when isSupported is true.
 */
package com.ss.android.ugc.sicily.common.ui.actionsheet;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.R;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SheetAdapter extends RecyclerView.Adapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Dismissed on every row tap, before the item's action runs; fixed at construction.
   */
  public final DialogInterface dialog;
  /**
   * Owned by the adapter: setItems copies elements into it, so later changes to the caller's list
   * do not reach the sheet.
   */
  public final List<SheetItem> items;

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public int getItemCount() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48907);
    // The count is read straight from items, so it matches whatever the last setItems stored.
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size();
  }

  public SheetAdapter(DialogInterface dialogInterface) {
    this.dialog = dialogInterface;
    this.items = new ArrayList();
  }

  public final void setItems(List<? extends SheetItem> list) {
    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 48905).isSupported) {
      return;
    }
    // Clearing before addAll makes this a full replacement; an empty list leaves no rows, and
    // notifyDataSetChanged redraws everything because no per-item diff is computed.
    this.items.clear();
    this.items.addAll(list);
    notifyDataSetChanged();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    // The cast holds because createItemViewHolder is the only source of holders here, and it
    // always builds an ItemHolder.
    bindItemViewHolder((ItemHolder) holder, i);
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return createItemViewHolder(viewGroup, i);
  }

  public ItemHolder createItemViewHolder(ViewGroup viewGroup, int i) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 48908);
    // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
    // applies its layout params to the inflated row.
    return proxy.isSupported ? (ItemHolder) proxy.result : new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.action_sheet_item, viewGroup, false));
  }

  public void bindItemViewHolder(ItemHolder itemHolder, int i) {
    if (!PatchProxy.proxy(new Object[]{itemHolder, new Integer(i)}, this, changeQuickRedirect, false, 48906).isSupported) {
      // The position must be below items.size(), which is the value getItemCount reports.
      itemHolder.bind(this.items.get(i));
    }
  }

  @Metadata
  public final class ItemHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last item bound; it is null until the first bind, which is why the click handler checks
     * it.
     */
    public SheetItem item;
    public final SimpleTextView titleView;

    public final void bind(SheetItem sheetItem) {
      if (!PatchProxy.proxy(new Object[]{sheetItem}, this, changeQuickRedirect, false, 48904).isSupported) {
        this.item = sheetItem;
        this.titleView.setText(sheetItem.titleRes);
        this.titleView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), sheetItem.colorRes));
      }
    }

    public ItemHolder(View view) {
      super(view);
      this.titleView = (SimpleTextView) view.findViewById(R.id.tv);
      ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
          if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 48903).isSupported) {
            // The sheet is dismissed before the action runs, so an action that opens another
            // dialog or screen starts with this sheet already closed.
            SheetAdapter.this.dialog.dismiss();
            SheetItem sheetItem = ItemHolder.this.item;
            if (sheetItem != null) {
              sheetItem.onClick.invoke();
            }
          }
        }
      }, 1, null);
    }
  }
}
