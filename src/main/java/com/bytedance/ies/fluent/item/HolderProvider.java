/*
 * Base class for a provider that creates, binds and manages the lifecycle of holders for one view
 * type. The adapter calls matches to pick a provider for an item, then createViewHolder, bind,
 * onAttached, onDetached and onRecycled for holders of that type. Holders that implement
 * ItemBinder or Attachable receive the matching callbacks. onAttached also keeps staggered-grid
 * params and a grid FullSpanLookup in step with isFullSpan.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.adapter.FullSpanLookup;

import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract class HolderProvider<Item> {
  public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<Item, ?, ?> fluentList, int viewType);

  public abstract boolean matches(Item item, int position);

  /**
   * -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, used only when a bound
   * view has no layout params.
   */
  public int getLayoutWidth() {
    return -1;
  }

  public boolean isFullSpan() {
    return false;
  }

  public int getLayoutHeight() {
    return -2;
  }

  /**
   * Returning false by default reports that a holder of this type may not be recycled.
   */
  public boolean canRecycle(RecyclerView.ViewHolder viewHolder) {
    return false;
  }

  public void onDetached(RecyclerView.ViewHolder viewHolder) {
    if (viewHolder instanceof Attachable) {
      ((Attachable) viewHolder).onDetached();
    }
  }

  public void onRecycled(RecyclerView.ViewHolder viewHolder) {
    if (viewHolder instanceof ItemBinder) {
      ((ItemBinder) viewHolder).onRecycle();
    }
  }

  public void ensureLayoutParams(RecyclerView.ViewHolder viewHolder) {
    View view = viewHolder.itemView;
    if (view.getLayoutParams() == null) {
      view.setLayoutParams(new ViewGroup.LayoutParams(getLayoutWidth(), getLayoutHeight()));
    }
  }

  /**
   * Full-span settings are updated on every attach because a holder can move between layouts. A
   * staggered params object is reapplied only when its flag differs. The grid lookup's type
   * changes are requested through its add and remove methods with this holder's view type.
   */
  public void onAttached(RecyclerView.ViewHolder viewHolder) {
    View view = viewHolder.itemView;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
      if (staggeredParams.isFullSpan() != isFullSpan()) {
        staggeredParams.setFullSpan(isFullSpan());
        view.setLayoutParams(layoutParams);
      }
    }
    ViewParent parent = view.getParent();
    if (parent instanceof RecyclerView) {
      RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
      if (layoutManager instanceof GridLayoutManager) {
        if (isFullSpan()) {
          GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
          if (spanSizeLookup instanceof FullSpanLookup) {
            FullSpanLookup fullSpanLookup = (FullSpanLookup) spanSizeLookup;
            if (fullSpanLookup != null) {
              fullSpanLookup.addFullSpanTypeLater(viewHolder.getItemViewType());
            }
          }
        } else {
          GridLayoutManager.SpanSizeLookup spanSizeLookup2 = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
          if (spanSizeLookup2 instanceof FullSpanLookup) {
            FullSpanLookup fullSpanLookup2 = (FullSpanLookup) spanSizeLookup2;
            if (fullSpanLookup2 != null) {
              fullSpanLookup2.removeFullSpanTypeLater(viewHolder.getItemViewType());
            }
          }
        }
      }
    }
    if (viewHolder instanceof Attachable) {
      ((Attachable) viewHolder).onAttached();
    }
  }

  public void bindItem(List<? extends Item> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    if (viewHolder instanceof ItemBinder) {
      ((ItemBinder) viewHolder).onBind(list.get(position), position, payloads);
    }
  }

  /**
   * The item is bound before default layout params are filled in, so params set during onBind are
   * kept.
   */
  public void bind(List<? extends Item> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    bindItem(list, position, viewHolder, payloads);
    ensureLayoutParams(viewHolder);
  }
}
