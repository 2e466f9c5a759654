/*
 * Serves responses from the memory tier. It tags the request with a CacheKey built from its URL
 * and asks CacheManager.fetchFromMemory; on a hit it returns the cached value and does not call
 * the chain. On a miss it passes the tagged request to the chain's a method and saves what comes
 * back, which also wakes callers waiting on the same key. The hit flag is recorded either way.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;

import kotlin.Metadata;

@Metadata
public final class IesCacheInterceptor implements com.bytedance.retrofit2.intercept.Interceptor {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Override
  public t<?> intercept(com.bytedance.retrofit2.intercept.Interceptor.a_3 paramChain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramChain }, this, changeQuickRedirect, false, 32987);
    if (localPatchProxyResult.isSupported) {
      return (t)localPatchProxyResult.result;
    }
    Request.a_2 localBuilder = paramChain.a().newBuilder();
    Class localClass = CacheKey.class;
    String str = paramChain.a().getUrl();
    Request localRequest = localBuilder.a(localClass, new CacheKey(str)).a();
    // The key is the URL string, so two requests with the same URL share one memory entry.
    t localResponse = CacheManager.INSTANCE.fetchFromMemory(localRequest);
    if (localResponse == null)
    {
      CacheUtils.setCacheHit(localRequest, false);
      localResponse = paramChain.a(localRequest);
      // Saving right after the call releases the pending key that this miss set inside
      // fetchMemory's fetchOnce.
      CacheManager.INSTANCE.saveToMemory(localRequest, localResponse);
    }
    else
    {
      CacheUtils.setCacheHit(localRequest, true);
    }
    return localResponse;
  }
}
