/*
 * Routes RecyclerView callbacks into typed hooks over BaseAllFeedHolder: create, bind, attach,
 * detach and recycle each cast the holder and call an overridable method that first checks
 * PatchProxy. View types and holders both come from AllFeedViewHolderFactory.INSTANCE, driven by
 * the item the subclass returns from getItem. Every new holder receives typeBindings as its
 * componentMap, so the holders of one adapter share one map object. Binding with payloads unbinds
 * before rebinding, and recycling unbinds after the framework's own step.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.AllFeedViewHolderFactory;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.EmptyAllFeedHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基类adapter, 管理ViewHolder的创建和ViewHolder的代理
 */
public abstract class BaseFeedAdapter extends RecyclerView.Adapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Handed by reference to each holder at creation, so reassigning this field reaches only holders
   * created afterwards.
   */
  public Map<Class<?>, ?> typeBindings;

  public BaseFeedAdapter(Map<Class<?>, ?> typeBindings) {
    this.typeBindings = typeBindings;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    // The cast holds only while every holder comes from createFeedViewHolder; any other ViewHolder
    // type would throw ClassCastException here and in the other callbacks.
    attachHolder((BaseAllFeedHolder<FeedItem>) holder);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    detachHolder((BaseAllFeedHolder<FeedItem>) holder);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    recycleHolder((BaseAllFeedHolder<FeedItem>) holder);
  }

  public void recycleHolder(BaseAllFeedHolder<FeedItem> holder) {
    if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 60250).isSupported) {
      return;
    }
    // The framework's recycling step runs first, then the holder's unbind.
    super.onViewRecycled(holder);
    holder.unbind();
  }

  public void detachHolder(BaseAllFeedHolder<FeedItem> holder) {
    if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 60256).isSupported) {
      return;
    }
    super.onViewDetachedFromWindow(holder);

  }

  public void attachHolder(BaseAllFeedHolder<FeedItem> holder) {
    if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 60251).isSupported) {
      return;
    }
    super.onViewAttachedToWindow(holder);
  }

  @Override
  public final int getItemViewType(int position) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 60254);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    FeedItem item = getItem(position);
    return AllFeedViewHolderFactory.INSTANCE.getViewType(item);
  }

  public abstract FeedItem getItem(int position);

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
      int position) {
    bindViewHolder((BaseAllFeedHolder<FeedItem>) viewHolder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container,
      int viewType) {
    return createFeedViewHolder(container, viewType);
  }

  @SuppressWarnings("unchecked")
  public BaseAllFeedHolder<FeedItem> createFeedViewHolder(ViewGroup container,
      int viewType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(viewType)}, this, changeQuickRedirect, false, 60255);
    if (result.isSupported) {
      return (BaseAllFeedHolder<FeedItem>) result.result;
    }
    // The raw type lets the factory's result be assigned whatever item type it was built for.
    BaseAllFeedHolder holder = AllFeedViewHolderFactory.INSTANCE
        .createViewHolder(container, viewType);
    // When the factory yields no holder for this viewType, EmptyAllFeedHolder is used, so null is
    // never handed back to RecyclerView.
    if (holder == null) {
      holder = new EmptyAllFeedHolder(container);
    }
    // Set after the null fallback so the empty holder gets the same map as every other holder.
    holder.componentMap = typeBindings;
    return holder;
  }


  public void bindViewHolder(BaseAllFeedHolder<FeedItem> viewHolder,
      int position) {
    if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 60257).isSupported) {
      return;
    }
    // Full binds pass a fresh empty payload list and skip unbind, unlike the payload path below.
    viewHolder.bind(getItem(position), new ArrayList<>());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(
      RecyclerView.ViewHolder viewHolder, int position,
      List payloads) {
    bindViewHolder((BaseAllFeedHolder<FeedItem>) viewHolder, position, payloads);
  }

  public void bindViewHolder(BaseAllFeedHolder<FeedItem> viewHolder,
      int position, List<Object> payloads) {
    if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), payloads}, this, changeQuickRedirect, false, 60252).isSupported) {
      return;
    }
    // Unbinding first clears the earlier binding, since payload binds reach holders that already
    // show an item.
    viewHolder.unbind();
    viewHolder.bind(getItem(position), payloads);
  }

}
