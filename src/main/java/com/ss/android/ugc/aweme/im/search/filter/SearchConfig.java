/*
 * Reports whether contact search is on, computing the answer once through EnabledInitializer on
 * the first isEnabled call and returning the cached value afterwards.
 */
package com.ss.android.ugc.aweme.im.search.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchConfig {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final SearchConfig INSTANCE = new SearchConfig();

  public static final Lazy enabledLazy = LazyKt.lazy(EnabledInitializer.INSTANCE);

  public final boolean isEnabled() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 30831);
    // A supported proxy result bypasses the lazy value, which then stays uncomputed.
    return (Boolean) (proxyResult.isSupported ? proxyResult.result : enabledLazy.getValue());
  }
}
