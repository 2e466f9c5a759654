/*
 * Binds album cursor rows to picker grid cells. Each row is read into a MediaItem2; video rows get
 * a VideoDurationHolder and all others a GifViewHolder, both built with the shared MediaViewModel.
 * Cell size is computed lazily from the RecyclerView's measured width. Holders start observing
 * selection when attached to the window and stop when detached.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.GifViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.VideoDurationHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

public class ChooseAdapter extends AlbumCursorAdapter<RecyclerView.ViewHolder> {
  public static ChangeQuickRedirect patchRedirect;
  
  public MediaViewModel chooseViewModel;
  
  /**
   * Side length in pixels of every cell; it stays 0 until a bind happens after the RecyclerView
   * has been measured.
   */
  public int itemWidth;
  
  public RecyclerView recyclerView;
  
  public ChooseAdapter(Context context, MediaViewModel mediaViewModel, RecyclerView recyclerView) {
    // Starts with no cursor, so rows appear only after a cursor is handed in later, as
    // MixMediaChooseFragment2.onCursorLoaded does through changeCursor.
    super(null);
    this.chooseViewModel = mediaViewModel;
    this.recyclerView = recyclerView;
  }
  
  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
    // When the patch redirect reports that it handles this call, the body below is skipped; the
    // same guard opens the other patched methods in these files.
    if (PatchProxy.proxy(new Object[]{holder, cursor}, this, patchRedirect, false, 21157).isSupported)
      return; 
    // Holders that are not MediaItemViewHolder instances are left unbound.
    if (holder instanceof MediaItemViewHolder) {
      // Items are laid out four to a row.
      if (this.itemWidth <= 0)
        this.itemWidth = this.recyclerView.getMeasuredWidth() / 4; 
      MediaItem2 mediaItem = MediaItem2.fromCursor(cursor);
      MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder)holder;
      int width = this.itemWidth;
      // The same value is passed as width and height, so every cell is square.
      mediaItemViewHolder.bindItem(mediaItem, width, width);
    } 
  }
  
  /** Returns 1 for videos and 2 for all other media. */
  @Override
  public int getItemViewTypeFor(int position, Cursor cursor) {
    int otherType = 2;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), cursor}, this, patchRedirect, false, 21155);
    if (patchProxyResult.isSupported)
      return (Integer)patchProxyResult.result; 
    return MediaItem2.fromCursor(cursor).isVideo() ? 1 : otherType;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 21156);
    if (patchProxyResult.isSupported)
      return (RecyclerView.ViewHolder)patchProxyResult.result; 
    // viewType 1 matches the value getItemViewTypeFor returns for videos; any other value falls
    // through to the GIF holder.
    if (viewType == 1)
      return VideoDurationHolder.factory.create(parent, this.chooseViewModel); 
    return GifViewHolder.companion.create(parent, this.chooseViewModel);
  }
  
  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 21159).isSupported)
      return; 
    super.onViewAttachedToWindow(holder);
    // Paired with unobserve in onViewDetachedFromWindow, so only holders currently attached follow
    // selection changes.
    if (holder instanceof MediaItemViewHolder)
      ((MediaItemViewHolder)holder).observeSelection(); 
  }
  
  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 21158).isSupported)
      return; 
    super.onViewDetachedFromWindow(holder);
    if (holder instanceof MediaItemViewHolder)
      ((MediaItemViewHolder)holder).unobserve(); 
  }
}
