/*
 * Supplies the cache service for OperatorBase's lazy cacheService field by returning
 * SicilyCacheServiceImpl.getInstance(false).
 */
package com.ss.android.ugc.sicily.operator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache.SicilyCacheServiceImpl;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CacheServiceProvider extends Lambda<ISicilyCacheService> implements Function0<ISicilyCacheService> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared initializer; the Lazy in each OperatorBase calls invoke at most once, on its first
   * getCacheService.
   */
  public static final CacheServiceProvider INSTANCE = new CacheServiceProvider();

  @Override
  public final ISicilyCacheService invoke() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54278);
    return proxy.isSupported ? (ISicilyCacheService) proxy.result : SicilyCacheServiceImpl.getInstance(false);
  }

  public CacheServiceProvider() {
    // Arity 0 matches Function0: invoke takes no arguments.
    super(0);
  }
}
