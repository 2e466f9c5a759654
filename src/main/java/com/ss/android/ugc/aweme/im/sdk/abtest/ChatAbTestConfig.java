/*
 * Returns a list of strings read once from the IM A/B settings. getValues first offers the call to
 * PatchProxy, and otherwise returns the list built by ChatAbTestConfigInitializer and cached in a
 * Kotlin Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatAbTestConfig {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ChatAbTestConfig INSTANCE = new ChatAbTestConfig();
  
  /**
   * The default Kotlin lazy is synchronized, so concurrent first calls run the initializer only
   * once.
   */
  public static final Lazy lazyValue = LazyKt.lazy(ChatAbTestConfigInitializer.INSTANCE);
  
  public static final List<String> getValues() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10514);
    return 
      patchProxyResult.isSupported ? (List<String>)patchProxyResult.result : (List<String>)lazyValue
      .getValue();
  }
}
