/*
 * Wraps a publish task id string. Equality and hashing depend on that id alone, so two instances
 * with the same id behave as the same key in hash-based collections.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PublishId {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final String id;
  
  public PublishId(String id) {
    this.id = id;
  }
  
  @Override
  public boolean equals(Object paramObject) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 63883);
    if (proxyResult.isSupported)
      return ((Boolean)proxyResult.result).booleanValue(); 
    // The same reference is equal at once. Otherwise the other object must be a PublishId with an
    // equal id, and two null ids count as equal through Intrinsics.areEqual.
    if (this != paramObject) {
      if (paramObject instanceof PublishId) {
        PublishId other = (PublishId) paramObject;
        if (Intrinsics.areEqual(this.id, other.id))
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63882);
    // A null id hashes to 0, which matches equals treating two null ids as equal.
    return proxyResult.isSupported ? ((Integer)proxyResult.result).intValue() : ((this.id != null) ? this.id.hashCode() : 0);
  }
  
  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63885);
    // Produces text such as PublishId(id=abc).
    return (String)(proxyResult.isSupported ? proxyResult.result : ("PublishId(id=" + this.id + ")"));
  }
}
