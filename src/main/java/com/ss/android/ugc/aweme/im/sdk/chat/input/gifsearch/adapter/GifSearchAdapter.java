/*
 * A RecyclerView adapter that shows a StickerBean list kept in a lazily created list. setItems
 * replaces the list and resets scroll tracking. appendItems takes the full list, old items
 * followed by new ones, and notifies only the added tail. A scroll listener added in
 * onAttachedToRecyclerView records the furthest visible position and calls loadMoreListener near
 * the end while hasMore is true. Holders come from GifSearchViewHolder's factory, are bound with
 * the item, the adapter and the position, and observe data only while attached to the window.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.holder.GifSearchViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model2.StickerBean;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GifSearchAdapter extends RecyclerView.Adapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final Companion Companion = new Companion(null);
  
  /**
   * Written only by setItems and appendItems; the scroll listener calls loadMoreListener only
   * while it is true.
   */
  public boolean hasMore;
  
  /**
   * May be null. It is called on every qualifying scroll callback, not once per page.
   */
  public Function0<Unit> loadMoreListener;
  
  /**
   * Only grows while scrolling. setItems resets it to 0, but appendItems does not.
   */
  public int lastVisiblePosition;
  
  /**
   * The list is built on the first getItems call and then reused; setItems and appendItems change
   * its contents, never the list object.
   */
  public final Lazy items$delegate = LazyKt.lazy(GifSearchAdapter$ItemsInitializer.INSTANCE);
  
  private final List<StickerBean> getItems() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13260);
    return (List<StickerBean>)(result.isSupported ? result.result : this.items$delegate.getValue());
  }
  
  /**
   * Static accessor the scroll listener uses to read the item list.
   */
  public static final List itemsOf(GifSearchAdapter adapter) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { adapter }, null, changeQuickRedirect, true, 13264);
    if (result.isSupported)
      return (List)result.result; 
    return adapter.getItems();
  }
  
  public int getItemCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13262);
    if (result.isSupported)
      return ((Integer)result.result).intValue(); 
    return getItems().size();
  }
  
  public final List<StickerBean> getVisibleItems() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13267);
    if (result.isSupported)
      return (List<StickerBean>)result.result; 
    // Returns the first lastVisiblePosition + 1 items as a view backed by the item list. Example:
    // lastVisiblePosition 5 with 10 items gives items 0 through 5. It returns an empty list when
    // the position is 0, even if item 0 was seen, or when the position lies past the end of the
    // list.
    return (this.lastVisiblePosition > 0 && this.lastVisiblePosition + 1 <= getItems().size()) ? getItems().subList(0, this.lastVisiblePosition + 1) : new ArrayList<StickerBean>();
  }
  
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    if (PatchProxy.proxy(new Object[] { recyclerView }, this, changeQuickRedirect, false, 13256).isSupported)
      return; 
    super.onAttachedToRecyclerView(recyclerView);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[] { scrolledView, new Integer(dx), new Integer(dy) }, this, changeQuickRedirect, false, 13255).isSupported)
              return; 
            // Only a LinearLayoutManager or a subclass is tracked; with any other manager a scroll
            // does nothing here.
            RecyclerView.LayoutManager layoutManager = scrolledView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager)layoutManager : null;
            if (linearLayoutManager != null) {
              int i = linearLayoutManager.findLastVisibleItemPosition();
              if (i > GifSearchAdapter.this.lastVisiblePosition)
                GifSearchAdapter.this.lastVisiblePosition = i; 
              // Asks for more items once the last four are in view.
              if (GifSearchAdapter.this.hasMore && i >= GifSearchAdapter.itemsOf(GifSearchAdapter.this).size() - 4) {
                // With 20 items, positions 16 to 19 trigger the call. With fewer than 4 items the
                // threshold is negative, so any scroll triggers it.
                Function0 function0 = GifSearchAdapter.this.loadMoreListener;
                if (function0 != null)
                  function0.invoke(); 
              } 
            } 
          }
        });
  }
  
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    // The cast holds because createHolder builds only GifSearchViewHolder instances.
    attachHolder((GifSearchViewHolder)holder);
  }
  
  public void attachHolder(GifSearchViewHolder holder) {
    if (PatchProxy.proxy(new Object[] { holder }, this, changeQuickRedirect, false, 13257).isSupported)
      return; 
    // Paired with unbindObserver in detachHolder, so a holder observes only while it is on screen.
    holder.observeData();
  }
  
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }
  
  public GifSearchViewHolder createHolder(ViewGroup parent, int viewType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { parent, new Integer(viewType) }, this, changeQuickRedirect, false, 13263);
    if (result.isSupported)
      return (GifSearchViewHolder)result.result; 
    GifSearchViewHolder.Factory companion = GifSearchViewHolder.Companion;
    return companion.create(parent);
  }
  
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    detachHolder((GifSearchViewHolder)holder);
  }
  
  public void detachHolder(GifSearchViewHolder holder) {
    if (PatchProxy.proxy(new Object[] { holder }, this, changeQuickRedirect, false, 13266).isSupported)
      return; 
    // Stops observing when the holder leaves the window; binding again starts from attachHolder.
    holder.unbindObserver();
  }
  
  public final void setLoadMoreListener(Function0<Unit> listener) {
    if (PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, 13261).isSupported)
      return; 
    this.loadMoreListener = listener;
  }
  
  public final void appendItems(List<StickerBean> list, boolean hasMore) {
    if (PatchProxy.proxy(new Object[] { list, new Byte(hasMore ? (byte)1 : (byte)0) }, this, changeQuickRedirect, false, 13259).isSupported)
      return; 
    // Example: 10 current items and a list of 15 replace the contents and notify 5 insertions at
    // position 10. An equal-size list notifies 0 items but still updates hasMore. An empty or
    // shorter list only logs and changes nothing. lastVisiblePosition is kept as is.
    if (!list.isEmpty() && list.size() >= getItems().size()) {
      int i = getItems().size();
      getItems().clear();
      getItems().addAll(list);
      this.hasMore = hasMore;
      notifyItemRangeInserted(i, list.size() - i);
      return;
    } 
    ImLog.logError("GifSearchAdapter", "setDataAfterLoadMore invalid: " + list.size() + ", " + getItems().size());
  }
  
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((GifSearchViewHolder)holder, position);
  }
  
  public void bindHolder(GifSearchViewHolder holder, int position) {
    if (PatchProxy.proxy(new Object[] { holder, new Integer(position) }, this, changeQuickRedirect, false, 13258).isSupported)
      return; 
    // Passes the adapter itself along with the item and its position.
    holder.bind(getItems().get(position), this, position);
  }
  
  /**
   * Replaces everything and accepts an empty list. lastVisiblePosition is reset to 0.
   */
  public final void setItems(List<StickerBean> list, boolean hasMore) {
    if (PatchProxy.proxy(new Object[] { list, new Byte(hasMore ? (byte)1 : (byte)0) }, this, changeQuickRedirect, false, 13265).isSupported)
      return; 
    getItems().clear();
    getItems().addAll(list);
    this.hasMore = hasMore;
    this.lastVisiblePosition = 0;
    // Uses a full refresh because the old and new lists need not share any items.
    notifyDataSetChanged();
  }
  
  @Metadata
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
