/*
 * Builds the folder rows for the media importer, each showing a folder's cover image with 8 dp
 * rounded corners. The superclass works with the folder page data source, and this subclass only
 * supplies the row holder, inflating its layout and overriding how the cover is loaded. The
 * rounding options are built once in the constructor, and every holder reads them through the
 * outer-instance reference.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.PageDataSource;
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter2;
import com.bytedance.creativex.mediaimport.view.internal.expandable.FolderAdapter;
import com.bytedance.creativex.mediaimport.view.internal.expandable.FolderItemHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.Lighten;
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public final class FolderCoverAdapter extends FolderAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Rounded-corner options reused for every cover load, built in the constructor from an 8 dp
   * radius converted to pixels.
   */
  public final CircleOptions thumbOptions;

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup paramViewGroup, int paramInt, Function2<? super FolderItem, ? super Integer, Unit> paramFunction2) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt), paramFunction2 }, this, changeQuickRedirect, false, 54938);
    if (patchProxyResult.isSupported)
      return (RecyclerView.ViewHolder)patchProxyResult.result;
    // The view is inflated without attaching it to the parent, so the RecyclerView can attach it
    // later; it is final so the anonymous holder can read its layout width.
    final View holderView = LayoutInflater.from(paramViewGroup.getContext()).inflate(2131493789, paramViewGroup, false);
    return new FolderItemHolder.FolderCoverHolder(holderView, paramFunction2) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void showCover(MediaItem param1MediaItem) {
          if (PatchProxy.proxy(new Object[] { param1MediaItem }, this, changeQuickRedirect, false, 54937).isSupported)
            return; 
          int i = holderView.getLayoutParams().width;
          // A non-positive width means the cover has no fixed size yet.
          if (i <= 0)
            i = -1; 
          // Loads the item's URI resized to a square the width of the row, or -1 on both sides
          // when no width is set, rounds it with the shared options, and puts it into the holder's
          // item view, which must be an ImageView for the cast to succeed.
          Lighten.load(param1MediaItem.getUri()).resize(i, i).circle(FolderCoverAdapter.this.thumbOptions).into((ImageView)getItemView()).display();
        }
      };
  }

  public FolderCoverAdapter(Context paramContext, LifecycleOwner paramm, PageDataSource<FolderItem> paramPageDataSource, ViewGroup paramViewGroup, Function1<? super BaseMediaAdapter2.AdapterConfig, Unit> paramFunction1) {
    super(paramContext, paramm, paramPageDataSource, paramViewGroup, true, paramFunction1);
    this.thumbOptions = CircleOptions.newBuilder().cornersRadius(ResourceHelpersKt.dpToPx(8)).build();
  }
}
