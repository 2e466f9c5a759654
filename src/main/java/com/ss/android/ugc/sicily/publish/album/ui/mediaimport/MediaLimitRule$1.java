/*
 * Stateless singleton predicate that MediaLimitRule gives its superclass as the item filter; it
 * returns true for any media item, so no item is excluded from the count.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MediaLimitRule$1 extends Lambda implements Function1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * One shared instance is enough because the predicate holds no state.
   */
  public static final MediaLimitRule$1 INSTANCE = new MediaLimitRule$1();
  
  @Override
  public Object invoke(Object paramObject) {
    // Bridge from the erased Function1 signature; an argument that is not a MediaItem throws
    // ClassCastException here.
    return invoke((MediaItem)paramObject);
  }
  
  public MediaLimitRule$1() {
    super(1);
  }
  
  // Every item counts towards the limit.
  public final boolean invoke(MediaItem paramMediaItem) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramMediaItem }, this, changeQuickRedirect, false, 54939);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    return true;
  }
}
