/*
 * Singleton filter that MediaSelectorAdapter passes to removeObservers. It matches any selection
 * observer that is a SelectableItemHolder, so those holders are removed from a cell's selection
 * collection.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MediaSelectorAdapter$1 extends Lambda implements Function1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final MediaSelectorAdapter$1 INSTANCE = new MediaSelectorAdapter$1();
  
  @Override
  public Object invoke(Object paramObject) {
    // Erased Function1 entry point; it casts to SelectionObserver before passing the call to the
    // typed overload.
    return invoke((SelectionObserver)paramObject);
  }
  
  public final boolean invoke(SelectionObserver<MediaItem, MultiSelectViewHolder.ItemState> paramSelectionObserver) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramSelectionObserver }, this, changeQuickRedirect, false, 54940);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // instanceof is false for null, so a null observer is never matched, while subclasses of
    // SelectableItemHolder do match.
    return paramSelectionObserver instanceof SelectableItemHolder;
  }
  
  public MediaSelectorAdapter$1() {
    super(1);
  }
}
