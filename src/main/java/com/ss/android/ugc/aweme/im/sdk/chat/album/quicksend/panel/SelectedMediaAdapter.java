/*
 * Backs the quick-send strip: it keeps its own lazily created list of picked media and binds each
 * entry into a square holder built with the chooser. setItems replaces that list's contents and
 * notifies the RecyclerView. Holders start observing the selection when attached to the window and
 * stop when detached. Videos and other media get different view types, but one holder factory
 * creates both. Attaching to a RecyclerView installs exactly one spacing decoration, which pads
 * the first item, the last item and the gaps between.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.panel;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.QuickSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adapter displays the selected medias.
 */
@Metadata
public class SelectedMediaAdapter
  extends RecyclerView.Adapter
{
  public static final SelectedMediaAdapter.Companion Companion = new SelectedMediaAdapter.Companion(null);
  /**
   * Side length in pixels of each cell, 72 dp converted once; bindHolder passes it as both width
   * and height.
   */
  public static final int itemWidth;
  public RecyclerView recyclerView;
  public int selectedIndex;
  /**
   * Created on the first getItems call by ArrayListFactory. The field is final, so setItems clears
   * and refills that list instead of swapping it.
   */
  public final Lazy items$delegate;
  /**
   * Passed to every holder at creation by the view holder factory.
   */
  public final MediaChooseViewModel chooser;
  public static ChangeQuickRedirect changeQuickRedirect;
  
  static
  {
    itemWidth = DisplayUtils.dpToPx(72);
  }
  
  public final List<MediaItem2> getItems()
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12184);
    if (localResult.isSupported) {
      return (List)localResult.result;
    }
    return (List)this.items$delegate.getValue();
  }
  
  public int getItemWidth()
  {
    return itemWidth;
  }
  
  public void bindHolder(MediaItemHolder paramMediaItemHolder, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaItemHolder, new Integer(paramInt) }, this, changeQuickRedirect, false, 12186).isSupported) {
      return;
    }
    // Width and height both come from getItemWidth, so cells are square.
    paramMediaItemHolder.bind(getItems().get(paramInt), getItemWidth(), getItemWidth());
  }
  
  public MediaItemHolder createHolder(ViewGroup paramViewGroup, int paramInt)
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[] { paramViewGroup, new Integer(paramInt) }, this, changeQuickRedirect, false, 12178);
    if (localResult.isSupported) {
      return (MediaItemHolder)localResult.result;
    }
    // The view type is not passed on, so videos and other media share one holder factory.
    return QuickSendViewHolder.FACTORY.createHolder(paramViewGroup, this.chooser);
  }
  
  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder paramViewHolder)
  {
    // The cast assumes every holder here came from createHolder.
    attachHolder((MediaItemHolder)paramViewHolder);
  }
  
  public void attachHolder(MediaItemHolder paramMediaItemHolder)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaItemHolder }, this, changeQuickRedirect, false, 12183).isSupported) {
      return;
    }
    super.onViewAttachedToWindow(paramMediaItemHolder);
    // Observation runs only while the view is in the window; it pairs with removeSelectionObserver
    // on detach, so off-screen holders stop listening.
    paramMediaItemHolder.observeSelection();
  }
  
  public RecyclerView.ItemDecoration createItemDecoration()
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12182);
    if (localResult.isSupported) {
      return (RecyclerView.ItemDecoration)localResult.result;
    }
    return (RecyclerView.ItemDecoration)new SelectedMediaAdapter.SpacingDecoration();
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 12181);
    if (localResult.isSupported) {
      return (Integer)localResult.result;
    }
    // 1 for video and 0 otherwise; for example, [photo, video] gives types 0 and 1.
    return getItems().get(paramInt).isVideo() ? 1 : 0;
  }
  
  @Override
  public void onAttachedToRecyclerView(RecyclerView paramRecyclerView)
  {
    if (PatchProxy.proxy(new Object[] { paramRecyclerView }, this, changeQuickRedirect, false, 12179).isSupported) {
      return;
    }
    this.recyclerView = paramRecyclerView;
    // Any earlier spacing decoration is removed before a new one is added, so attaching again does not stack them.
    for (int i = paramRecyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
      if (paramRecyclerView.getItemDecorationAt(i) instanceof SelectedMediaAdapter.SpacingDecoration) {
        paramRecyclerView.removeItemDecorationAt(i);
      }
    }
    // Added only after older ones are removed, which leaves a single SpacingDecoration on the
    // view.
    paramRecyclerView.addItemDecoration(createItemDecoration());
    super.onAttachedToRecyclerView(paramRecyclerView);
  }
  
  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder paramViewHolder)
  {
    detachHolder((MediaItemHolder)paramViewHolder);
  }
  
  public void detachHolder(MediaItemHolder paramMediaItemHolder)
  {
    if (PatchProxy.proxy(new Object[] { paramMediaItemHolder }, this, changeQuickRedirect, false, 12187).isSupported) {
      return;
    }
    super.onViewDetachedFromWindow(paramMediaItemHolder);
    paramMediaItemHolder.removeSelectionObserver();
  }
  
  @Override
  public int getItemCount()
  {
    PatchProxyResult localResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12185);
    if (localResult.isSupported) {
      return (Integer)localResult.result;
    }
    return getItems().size();
  }
  
  public void setItems(List<MediaItem2> paramList)
  {
    if (PatchProxy.proxy(new Object[] { paramList }, this, changeQuickRedirect, false, 12180).isSupported) {
      return;
    }
    // Elements are copied in, so later changes to paramList do not reach the adapter. A null list
    // throws from addAll after the old items are already cleared.
    getItems().clear();
    getItems().addAll(paramList);
    // Full refresh, since the whole content may have changed.
    notifyDataSetChanged();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    return createHolder(paramViewGroup, paramInt);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    bindHolder((MediaItemHolder)paramViewHolder, paramInt);
  }
  
  public SelectedMediaAdapter(MediaChooseViewModel paramMediaChooseViewModel)
  {
    this.chooser = paramMediaChooseViewModel;
    this.items$delegate = LazyKt.lazy(ArrayListFactory.INSTANCE);
    this.selectedIndex = -1;
  }
  
  /**
   * Horizontal gaps: 8 dp outside the first and last items and 4 dp between neighbours, each gap
   * placed on the right side of the earlier item.
   */
  @Metadata
  public static final class SpacingDecoration
    extends RecyclerView.ItemDecoration
  {
    public static final SelectedMediaAdapter.SpacingDecoration.Companion Companion = new SelectedMediaAdapter.SpacingDecoration.Companion(null);
    public static final int innerSpacing = DisplayUtils.dpToPx(4);
    public static final int outerSpacing = DisplayUtils.dpToPx(8);
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    public void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState)
    {
      if (PatchProxy.proxy(new Object[] { paramRect, paramView, paramRecyclerView, paramState }, this, changeQuickRedirect, false, 12176).isSupported) {
        return;
      }
      RecyclerView.LayoutManager localLayoutManager = paramRecyclerView.getLayoutManager();
      // Without a layout manager, the offsets are left as given.
      if (localLayoutManager != null)
      {
        int j = localLayoutManager.getItemCount();
        int k = paramRecyclerView.getChildAdapterPosition(paramView);
        // For example, with 3 items: item 0 gets left 8 dp and right 4 dp, item 1 gets right 4 dp,
        // and item 2 gets right 8 dp. A single item takes this first branch, so its right gap is 4
        // dp, not 8.
        if (k == 0)
        {
          paramRect.left = outerSpacing;
          paramRect.right = innerSpacing;
        }
        else if (k == j - 1)
        {
          paramRect.right = outerSpacing;
        }
        else
        {
          paramRect.right = innerSpacing;
        }
      }
    }
    
    @Metadata
    public static final class Companion
    {
      public Companion() {}
      
      public Companion(DefaultConstructorMarker marker)
      {
        this();
      }
    }
  }
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
