/*
 * Supplies a new, empty mutable list of media items when invoked; its single shared instance is
 * the lazy initializer for the selected-media adapter's backing list.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ArrayListFactory extends Lambda<List<MediaItem2>>
  implements Function0<List<MediaItem2>>
{
  public static final ArrayListFactory INSTANCE = new ArrayListFactory();
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Override
  public final List<MediaItem2> invoke()
  {
    // When PatchProxy reports the call as supported, its result is returned instead of running the
    // body.
    PatchProxyResult localResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12177);
    if (localResult.isSupported) {
      return (List)localResult.result;
    }
    // Otherwise each call builds a fresh list, so callers never share storage.
    return (List)new ArrayList();
  }
  
  public ArrayListFactory()
  {
    super(0);
  }
}
