/*
 * A reusable zero-argument Kotlin function object that serves as the initializer of
 * GifSearchAdapter's lazy items list. Each invoke returns a new empty ArrayList, unless PatchProxy
 * supplies a result instead.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model2.StickerBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GifSearchAdapter$ItemsInitializer extends Lambda<List<StickerBean>> implements Function0<List<StickerBean>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * One shared instance is enough because it holds no state; each lazy calls it once, so each
   * adapter still gets its own list.
   */
  public static final GifSearchAdapter$ItemsInitializer INSTANCE = new GifSearchAdapter$ItemsInitializer();
  
  public final List<StickerBean> invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13254);
    if (result.isSupported)
      return (List<StickerBean>)result.result; 
    return new ArrayList<StickerBean>();
  }
  
  public GifSearchAdapter$ItemsInitializer() {
    // Arity 0 matches Function0.
    super(0);
  }
}
