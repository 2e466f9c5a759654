/*
 * Gson request body that lists the resources to turn into URLs in one batch call. The outer object
 * carries a list of BuildParam entries under "convert_params". Each entry names a resource, a
 * format, a lifetime in seconds and a template string. Both classes behave as value types: equals,
 * hashCode and toString cover every field, but only after a patch redirect has had the chance to
 * answer first.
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
public final class BatchBuildUrlRequestBody {
  public static ChangeQuickRedirect patchRedirect;
  
  @SerializedName("convert_params")
  public final List<BuildParam> buildParams;
  
  public BatchBuildUrlRequestBody() {
    // Mask 1 selects the default for the only argument, so the no-argument form starts with an
    // empty mutable ArrayList rather than null.
    this(null, 1, null);
  }
  
  public BatchBuildUrlRequestBody(List<BuildParam> paramList) {
    this.buildParams = paramList;
  }
  
  // Applies the default for each argument whose bit is set in the mask.
  public BatchBuildUrlRequestBody(List<BuildParam> paramList, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? new ArrayList<BuildParam>() : paramList);
  }
  
  @Override
  public boolean equals(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 31240);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // The same instance is always equal; otherwise the other object must be this class with a
    // null-safe equal list, so two null lists count as equal.
    if (this != paramObject) {
      if (paramObject instanceof BatchBuildUrlRequestBody) {
        BatchBuildUrlRequestBody other = (BatchBuildUrlRequestBody)paramObject;
        if (Intrinsics.areEqual(this.buildParams, other.buildParams))
          return true;
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    int k;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31239);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    List<BuildParam> list = this.buildParams;
    if (list != null) {
      // A null list hashes to 0, which matches equals treating two null lists as equal.
      k = list.hashCode();
    } else {
      k = 0;
    } 
    return k;
  }
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31242);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("BatchBuildUrlRequestBody(buildParams=" + this.buildParams + ")");
  }
  
  @Metadata
  public static final class BuildParam {
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * The Java name differs from the wire name: the JSON key is "uri" while code reads oid.
     */
    @SerializedName("uri")
    public final String oid;
    
    @SerializedName("format")
    public final String format;
    
    @SerializedName("image_expire_second")
    public final long validTimeSecond;
    
    @SerializedName("tpl")
    public final String tpl;
    
    public BuildParam() {
      // Mask 15 sets all four bits, giving a null oid, a null format, 0 seconds and the default
      // template string.
      this(null, null, 0L, null, 15, null);
    }
    
    public BuildParam(String param1String1, String param1String2, long param1Long) {
      // Passes the same default template as the mask constructor, so three-argument and
      // no-argument instances agree on tpl.
      this(param1String1, param1String2, param1Long, "%s://%v/%v~%v");
    }
    
    public BuildParam(String param1String1, String param1String2, long param1Long, String param1String3) {
      this.oid = param1String1;
      this.format = param1String2;
      this.validTimeSecond = param1Long;
      this.tpl = param1String3;
    }
    
    // Applies the default for each argument whose bit is set in the mask.
    public BuildParam(String param1String1, String param1String2, long param1Long, String param1String3, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2, 4 and 8 map to oid, format, validTimeSecond and tpl in that order; for example,
      // mask 2 keeps every argument except format, which becomes null.
      this((mask & 1) != 0 ? null : param1String1, (mask & 2) != 0 ? null : param1String2, (mask & 4) != 0 ? 0L : param1Long,
          (mask & 8) != 0 ? "%s://%v/%v~%v" : param1String3);
    }
    
    @Override
    public boolean equals(Object param1Object) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { param1Object }, this, patchRedirect, false, 31235);
      if (patchProxyResult.isSupported)
        return ((Boolean)patchProxyResult.result).booleanValue(); 
      if (this != param1Object) {
        if (param1Object instanceof BuildParam) {
          BuildParam other = (BuildParam)param1Object;
          if (Intrinsics.areEqual(this.oid, other.oid) && Intrinsics.areEqual(this.format, other.format) && this.validTimeSecond == other.validTimeSecond && Intrinsics.areEqual(this.tpl, other.tpl))
            return true;
        }
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31234);
      if (patchProxyResult.isSupported)
        return ((Integer)patchProxyResult.result).intValue(); 
      int i = 0;
      String str = this.oid;
      // Each field's hash is added and then multiplied by 31 in declaration order, and the long is
      // folded to an int by XOR of its high and low halves. With all strings null and
      // validTimeSecond 1, the steps give 0, 0, 31 and a result of 31.
      int k = (str != null ? str.hashCode() : 0) * 31;
      str = this.format;
      int j = (k + (str != null ? str.hashCode() : 0)) * 31;
      long l = this.validTimeSecond;
      j = (j + (int)(l ^ l >>> 32L)) * 31;
      str = this.tpl;
      return j + (str != null ? str.hashCode() : i);
    }
    
    @Override
    public String toString() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31238);
      return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("BuildParam(oid=" + this.oid + ", format=" + this.format + ", validTimeSecond=" + this.validTimeSecond + ", tpl=" + this.tpl + ")");
    }
  }
}
