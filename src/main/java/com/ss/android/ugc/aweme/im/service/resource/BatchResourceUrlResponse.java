/*
 * Gson response model for a batch resource URL call. The BaseResponse subclass holds a data
 * object, and the nested BatchResourceData holds the list of UrlResult entries under
 * "pack_results". Equality and hashing look only at the fields declared here, so values inherited
 * from BaseResponse play no part. Every equals, hashCode and toString first offers the call to a
 * patch redirect.
 */
package com.ss.android.ugc.aweme.im.service.resource;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BatchResourceUrlResponse extends BaseResponse {
  public static ChangeQuickRedirect patchRedirect;
  
  @SerializedName("data")
  public final BatchResourceData data;
  
  public BatchResourceUrlResponse() {
    // Unlike the nested list, data has no non-null default: mask 1 leaves it null, so readers must
    // handle a missing data object.
    this(null, 1, null);
  }
  
  public BatchResourceUrlResponse(BatchResourceData paramBatchResourceData) {
    this.data = paramBatchResourceData;
  }
  
  // Applies the default for each argument whose bit is set in the mask.
  public BatchResourceUrlResponse(BatchResourceData paramBatchResourceData, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : paramBatchResourceData);
  }
  
  @Override
  public boolean equals(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 31260);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // Only data is compared, and null-safely, so two responses whose data are both null are equal.
    if (this != paramObject) {
      if (paramObject instanceof BatchResourceUrlResponse) {
        BatchResourceUrlResponse other = (BatchResourceUrlResponse)paramObject;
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
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31259);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // Delegates to BatchResourceData.hashCode, or uses 0 when data is null, which keeps the hash
    // consistent with equals.
    BatchResourceData batchResourceData = this.data;
    if (batchResourceData != null) {
      k = batchResourceData.hashCode();
    } else {
      k = 0;
    } 
    return k;
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31262);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("BatchResourceUrlResponse(data=" + this.data + ")");
  }
  
  @Metadata
  public static final class BatchResourceData {
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * Each entry pairs a resource uri with its URL list, kept in the order the response carried
     * them.
     */
    @SerializedName("pack_results")
    public final List<UrlResult> packResults;
    
    public BatchResourceData() {
      // Mask 1 replaces the list with an empty ArrayList, so a default-built data object holds no
      // results rather than a null list.
      this(null, 1, null);
    }
    
    public BatchResourceData(List<UrlResult> param1List) {
      this.packResults = param1List;
    }
    
    // Applies the default for each argument whose bit is set in the mask.
    public BatchResourceData(List<UrlResult> param1List, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new ArrayList<UrlResult>() : param1List);
    }
    
    @Override
    public boolean equals(Object param1Object) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { param1Object }, this, patchRedirect, false, 31256);
      if (patchProxyResult.isSupported)
        return ((Boolean)patchProxyResult.result).booleanValue(); 
      // The lists are compared element by element through UrlResult.equals, so order matters.
      if (this != param1Object) {
        if (param1Object instanceof BatchResourceData) {
          BatchResourceData other = (BatchResourceData)param1Object;
          if (Intrinsics.areEqual(this.packResults, other.packResults))
            return true;
        }
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode() {
      int k;
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31254);
      if (patchProxyResult.isSupported)
        return ((Integer)patchProxyResult.result).intValue(); 
      // A null list hashes to 0; otherwise the standard List hash combines each UrlResult hash in
      // order.
      List<UrlResult> list = this.packResults;
      if (list != null) {
        k = list.hashCode();
      } else {
        k = 0;
      } 
      return k;
    }
    
    @Override
    public String toString() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31257);
      // The printed label is Data rather than BatchResourceData.
      return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("Data(packResults=" + this.packResults + ")");
    }
  }
}
