/*
 * Creates a new OnlineStatusAdapter each time it is invoked, exposed as a typed no-argument
 * function through the shared INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.OnlineStatusAdapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemListProvider extends Lambda<OnlineStatusAdapter>
  implements Function0<OnlineStatusAdapter>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ItemListProvider INSTANCE = new ItemListProvider();
  
  public ItemListProvider()
  {
    super(0);
  }
  
  @Override
  public final OnlineStatusAdapter invoke()
  {
    // When PatchProxy.proxy reports isSupported, its result is returned in place of a new adapter.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26387);
    if (result.isSupported) {
      return (OnlineStatusAdapter) result.result;
    }
    // No instance is cached, so every call yields a distinct adapter.
    return new OnlineStatusAdapter();
  }
}
