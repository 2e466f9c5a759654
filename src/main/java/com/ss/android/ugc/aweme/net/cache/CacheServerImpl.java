/*
 * Exposes the disk tier through ICacheServer using a single INSTANCE. Reads go to
 * CacheManager.fetchFromDisk and record on the request whether they hit, and writes go to
 * saveToDisk. A null request, or a null response on a write, returns null without touching the
 * cache.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.cache.ICacheServer;
import com.bytedance.retrofit2.client.Request;

import kotlin.Metadata;

@Metadata
public final class CacheServerImpl implements ICacheServer
{
  public static final CacheServerImpl INSTANCE = new CacheServerImpl();
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Override
  public com.bytedance.retrofit2.client.Response getCacheResponse(Request paramRequest) throws InterruptedException
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, this, changeQuickRedirect, false, 32967);
    if (localPatchProxyResult.isSupported) {
      return (com.bytedance.retrofit2.client.Response)localPatchProxyResult.result;
    }
    if (paramRequest == null) {
      return null;
    }
    com.bytedance.retrofit2.client.Response localResponse = CacheManager.INSTANCE.fetchFromDisk(paramRequest);
    // A hit means a non-null response. A null from a readable request leaves its key pending in
    // CacheManager until putCacheResponse saves it, so other readers of that key wait until then.
    CacheUtils.setCacheHit(paramRequest, localResponse != null);
    return localResponse;
  }
  
  @Override
  public com.bytedance.retrofit2.client.Response putCacheResponse(Request paramRequest, com.bytedance.retrofit2.client.Response paramResponse)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest, paramResponse }, this, changeQuickRedirect, false, 32966);
    if (localPatchProxyResult.isSupported) {
      return (com.bytedance.retrofit2.client.Response)localPatchProxyResult.result;
    }
    if ((paramRequest == null) || (paramResponse == null)) {
      return null;
    }
    // The body of saveToDisk always returns null, so this path returns null as well.
    return CacheManager.INSTANCE.saveToDisk(paramRequest, paramResponse);
  }
}
