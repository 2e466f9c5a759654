/*
 * Value type that pairs a resource uri with the list of URLs returned for it, read by Gson from
 * the capitalised keys "Uri" and "UrlList". It serves as the element of the BatchResourceData
 * results and as the payload of ResourceUrlResponse.
 */
package com.ss.android.ugc.aweme.im.service.resource;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UrlResult {
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * These JSON keys start with a capital letter, unlike the snake_case keys of the request bodies,
   * so each annotation must keep its exact spelling for parsing to find the field.
   */
  @SerializedName("Uri")
  public final String uri;
  
  @SerializedName("UrlList")
  public final List<String> urlList;
  
  public UrlResult() {
    // Mask 3 sets both bits, giving a null uri and an empty ArrayList of URLs.
    this(null, null, 3, null);
  }
  
  public UrlResult(String paramString, List<String> paramList) {
    this.uri = paramString;
    this.urlList = paramList;
  }
  
  // Applies the default for each argument whose bit is set in the mask.
  public UrlResult(String paramString, List<String> paramList, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : paramString, (mask & 2) != 0 ? new ArrayList<String>() : paramList);
  }
  
  @Override
  public boolean equals(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 31271);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    if (this != paramObject) {
      if (paramObject instanceof UrlResult) {
        UrlResult other = (UrlResult)paramObject;
        // Both fields must match null-safely, and the URL lists are compared element by element in
        // order.
        if (Intrinsics.areEqual(this.uri, other.uri) && Intrinsics.areEqual(this.urlList, other.urlList))
          return true;
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31270);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    int i = 0;
    String str = this.uri;
    // The uri hash is multiplied by 31 and the list hash is added; for a null uri and an empty
    // list this gives 0 * 31 + 1 = 1, since an empty List hashes to 1.
    int j = (str != null ? str.hashCode() : 0) * 31;
    List<String> list = this.urlList;
    return j + (list != null ? list.hashCode() : i);
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31272);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("UrlResult(uri=" + this.uri + ", urlList=" + this.urlList + ")");
  }
}
