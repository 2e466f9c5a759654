/*
 * Gson request body whose "convert_params" list holds untyped entries, with equals, hashCode and
 * toString all working on that one list. Its outer shape matches BatchBuildUrlRequestBody, but it
 * accepts any element type.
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
public final class BatchResourceUrlRequestBody {
  public static ChangeQuickRedirect patchRedirect;
  
  @SerializedName("convert_params")
  public final List<Object> convertParams;
  
  public BatchResourceUrlRequestBody() {
    // Mask 1 defaults the list to a new empty ArrayList, so a no-argument body serializes an empty
    // list instead of leaving the field out.
    this(null, 1, null);
  }
  
  public BatchResourceUrlRequestBody(List<Object> paramList) {
    this.convertParams = paramList;
  }
  
  // Applies the default for each argument whose bit is set in the mask.
  public BatchResourceUrlRequestBody(List<Object> paramList, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? new ArrayList<Object>() : paramList);
  }
  
  @Override
  public boolean equals(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 31251);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // Equal when identical, or when the other object is this class and its list is null-safely
    // equal.
    if (this != paramObject) {
      if (paramObject instanceof BatchResourceUrlRequestBody) {
        BatchResourceUrlRequestBody other = (BatchResourceUrlRequestBody)paramObject;
        if (Intrinsics.areEqual(this.convertParams, other.convertParams))
          return true;
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    int k;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31250);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    List<Object> list = this.convertParams;
    // A null list contributes 0, so equal bodies, including two with null lists, share a hash.
    if (list != null) {
      k = list.hashCode();
    } else {
      k = 0;
    } 
    return k;
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31253);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("BatchResourceUrlRequestBody(convertParams=" + this.convertParams + ")");
  }
}
