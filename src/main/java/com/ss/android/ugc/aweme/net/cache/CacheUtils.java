/*
 * Static helpers that read a request's cache metadata for CacheManager and the interceptors. Cache
 * settings live in the request's extra info when it is a CacheExtraInfo, and the cache key lives
 * in a CacheKey tag. Readability for each tier combines a case-insensitive GET check with
 * cachePolicy. Each helper first consults PatchProxy and returns its result when isSupported.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Request;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import okio.ByteString;

@Metadata
public final class CacheUtils {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ByteString toByteString(String paramString)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramString }, null, changeQuickRedirect, true, 32950);
    if (localPatchProxyResult.isSupported) {
      return (ByteString)localPatchProxyResult.result;
    }
    return ByteString.encodeUtf8(paramString);
  }
  
  public static final CacheExtraInfo getCacheExtraInfo(Request paramRequest)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, null, changeQuickRedirect, true, 32951);
    if (localPatchProxyResult.isSupported) {
      return (CacheExtraInfo)localPatchProxyResult.result;
    }
    // Extra info of any other type, or none at all, yields null.
    Object localObject = paramRequest.getExtraInfo();
    if (localObject instanceof CacheExtraInfo) {
      return (CacheExtraInfo)localObject;
    }
    return null;
  }
  
  public static final boolean isGet(Request paramRequest)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, null, changeQuickRedirect, true, 32953);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // The check is case-insensitive, so "get" and "Get" both pass; a null method gives false.
    return StringsKt.equals("GET", paramRequest.getMethod(), true);
  }
  
  public static final CacheInfo getCacheInfo(Request paramRequest)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, null, changeQuickRedirect, true, 32957);
    if (localPatchProxyResult.isSupported) {
      return (CacheInfo)localPatchProxyResult.result;
    }
    Object localObject = paramRequest.getExtraInfo();
    if (localObject instanceof CacheExtraInfo) {
      // This can still be null when the extra info carries no CacheInfo.
      return ((CacheExtraInfo)localObject).cacheInfo;
    }
    return null;
  }
  
  public static final boolean isMemoryReadable(Request paramRequest)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, null, changeQuickRedirect, true, 32956);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    if (!isGet(paramRequest)) {
      return false;
    }
    CacheInfo localCacheInfo = getCacheInfo(paramRequest);
    if (localCacheInfo != null) {
      // Example: a GET with cachePolicy 2 is readable here and in isDiskReadable, and with 1 it is
      // readable on disk only. Any other value, a missing CacheInfo or a non-GET method is
      // readable on neither tier.
      return localCacheInfo.cachePolicy == 0 || localCacheInfo.cachePolicy == 2;
    }
    return false;
  }
  
  public static final boolean isDiskReadable(Request paramRequest)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, null, changeQuickRedirect, true, 32955);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    if (!isGet(paramRequest)) {
      return false;
    }
    CacheInfo localCacheInfo = getCacheInfo(paramRequest);
    if (localCacheInfo != null) {
      return localCacheInfo.cachePolicy == 1 || localCacheInfo.cachePolicy == 2;
    }
    return false;
  }
  
  public static final String getCacheKey(Request paramRequest)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramRequest }, null, changeQuickRedirect, true, 32949);
    if (localPatchProxyResult.isSupported) {
      return (String)localPatchProxyResult.result;
    }
    // IesCacheInterceptor builds its CacheKey from the request URL. When the tag is absent this
    // throws IllegalArgumentException instead of returning null, so CacheManager's fetches and
    // saves fail the same way.
    Object localObject = paramRequest.tag(CacheKey.class);
    if (localObject == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    return ((CacheKey)localObject).key;
  }
  
  public static final String md5Hex(String paramString)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramString }, null, changeQuickRedirect, true, 32952);
    if (localPatchProxyResult.isSupported) {
      return (String)localPatchProxyResult.result;
    }
    // Encodes the string as UTF-8, hashes it with MD5 and renders lowercase hex: always 32
    // characters for the 16-byte digest.
    return toByteString(paramString).md5().hex();
  }
  
  public static final void setCacheHit(Request paramRequest, boolean paramBoolean)
  {
    // The flag reaches PatchProxy as a byte, 1 for true and 0 for false. A request whose extra
    // info is not a CacheExtraInfo is left unchanged.
    if (PatchProxy.proxy(new Object[] { paramRequest, Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 32954).isSupported) {
      return;
    }
    CacheExtraInfo localCacheExtraInfo = getCacheExtraInfo(paramRequest);
    if (localCacheExtraInfo != null) {
      localCacheExtraInfo.hit = paramBoolean;
    }
  }
}
