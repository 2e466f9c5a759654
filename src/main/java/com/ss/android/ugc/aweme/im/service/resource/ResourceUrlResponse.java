/*
 * Gson response model for a single resource URL call, carrying one UrlResult under the JSON key
 * "data" on top of the BaseResponse fields. Its equals, hashCode and toString consider only that
 * data field, and a patch redirect may answer any of them instead.
 */
package com.ss.android.ugc.aweme.im.service.resource;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ResourceUrlResponse extends BaseResponse {
  public static ChangeQuickRedirect patchRedirect;
  
  @SerializedName("data")
  public final UrlResult data;
  
  public ResourceUrlResponse() {
    // Mask 1 defaults data to null, so a no-argument response holds no result.
    this(null, 1, null);
  }
  
  public ResourceUrlResponse(UrlResult paramUrlResult) {
    this.data = paramUrlResult;
  }
  
  // Applies the default for each argument whose bit is set in the mask.
  public ResourceUrlResponse(UrlResult paramUrlResult, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : paramUrlResult);
  }
  
  @Override
  public boolean equals(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 31265);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // True for the same instance, or for another ResourceUrlResponse whose data is null-safely
    // equal.
    if (this != paramObject) {
      if (paramObject instanceof ResourceUrlResponse) {
        ResourceUrlResponse other = (ResourceUrlResponse)paramObject;
        if (Intrinsics.areEqual(this.data, other.data))
          return true;
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    int k;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31264);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // Uses the UrlResult hash, or 0 for null data, so equal responses get the same hash.
    UrlResult urlResult = this.data;
    if (urlResult != null) {
      k = urlResult.hashCode();
    } else {
      k = 0;
    } 
    return k;
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31266);
    // Prints data through UrlResult.toString, giving for example ResourceUrlResponse(data=null)
    // when no result is set.
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("ResourceUrlResponse(data=" + this.data + ")");
  }
}
