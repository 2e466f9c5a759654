/*
 * Holds one GIF search query: the keyword, its source, the target uid, the conversation id and a
 * query index, plus a changeable active flag. Equality, hashing and the string form cover the five
 * constructor values and ignore active. Two requests that differ only in active therefore compare
 * equal and hash the same.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Intrinsics;

public final class GifSearchRequest {
  public static transient ChangeQuickRedirect quickRedirect;
  public final String conversationId;
  public final String keyword;
  public final int queryIndex;
  public final String source;
  public final String targetUid;
  /**
   * Starts true in the constructor and is the only field that can change afterwards.
   */
  public boolean active;

  public GifSearchRequest(String str, String str2, String str3, String str4, int i) {
    this.keyword = str;
    this.source = str2;
    this.targetUid = str3;
    this.conversationId = str4;
    this.queryIndex = i;
    this.active = true;
  }

  public final String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13284);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return "GifSearchRequest(keyword=" + this.keyword + ", source=" + this.source + ", targetUid=" + this.targetUid + ", conversationId=" + this.conversationId + ", queryIndex=" + this.queryIndex + ")";
  }

  public final int hashCode() {
    int i;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13282);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    String str = this.keyword;
    int i2 = 0;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    // Each field's hash, or 0 for null, is folded in with a factor of 31 in the order keyword,
    // source, targetUid, conversationId, queryIndex. An all-null request with index 3 hashes to 3.
    int i3 = i * 31;
    String str2 = this.source;
    int i4 = (i3 + (str2 != null ? str2.hashCode() : 0)) * 31;
    String str3 = this.targetUid;
    int i5 = (i4 + (str3 != null ? str3.hashCode() : 0)) * 31;
    String str4 = this.conversationId;
    if (str4 != null) {
      i2 = str4.hashCode();
    }
    return ((i5 + i2) * 31) + Integer.valueOf(this.queryIndex).hashCode();
  }

  public final boolean equals(Object obj) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 13283);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    if (this != obj) {
      if (obj instanceof GifSearchRequest) {
        GifSearchRequest gifSearchRequest = (GifSearchRequest) obj;
        // Strings are compared in a null-aware way, so two null keywords match, and any single
        // differing field makes the requests unequal.
        if (!Intrinsics.areEqual((Object) this.keyword, (Object) gifSearchRequest.keyword) || !Intrinsics.areEqual((Object) this.source, (Object) gifSearchRequest.source) || !Intrinsics.areEqual((Object) this.targetUid, (Object) gifSearchRequest.targetUid) || !Intrinsics.areEqual((Object) this.conversationId, (Object) gifSearchRequest.conversationId) || this.queryIndex != gifSearchRequest.queryIndex) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }
}
