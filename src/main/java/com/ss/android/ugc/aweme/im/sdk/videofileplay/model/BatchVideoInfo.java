/*
 * Wraps the list of VideoPlayInfo entries read from the "play_infos" JSON key and gives it value
 * semantics. Each of equals, hashCode and toString first calls PatchProxy.proxy with the static
 * patchRedirect. When the returned result is supported, that result is returned and the local
 * logic is skipped. Otherwise the methods compare, hash or print only the single list field, so
 * two wrappers holding equal lists are equal.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BatchVideoInfo {
   /**
    * Static and shared by every instance; each PatchProxy.proxy call receives it, and nothing here
    * assigns it.
    */
   public static ChangeQuickRedirect patchRedirect;
   @SerializedName("play_infos")
   public final List<VideoPlayInfo> playInfos;

   /**
    * Passes mask 1, so the list defaults to null rather than to an empty list, and hashCode then
    * takes its null branch and returns 0.
    */
   public BatchVideoInfo() {
      this((List)null, 1, (DefaultConstructorMarker)null);
   }

   public BatchVideoInfo(List<VideoPlayInfo> playInfos) {
      this.playInfos = playInfos;
   }

   // Kotlin default-argument constructor: each set bit of the mask selects the default value.
   public BatchVideoInfo(List playInfos, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : playInfos);
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 30095);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(this != other) {
         if(other instanceof BatchVideoInfo) {
            BatchVideoInfo info = (BatchVideoInfo)other;
            // Intrinsics.areEqual treats two null lists as equal and otherwise defers to the
            // list's equals, which compares elements pairwise in order.
            if(Intrinsics.areEqual(this.playInfos, info.playInfos)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30094);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         List<VideoPlayInfo> playInfos = this.playInfos;
         int hash;
         if(playInfos != null) {
            hash = playInfos.hashCode();
         } else {
            hash = 0;
         }

         return hash;
      }
   }

   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30097);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("BatchVideoInfo(playInfos=");
         builder.append(this.playInfos);
         builder.append(")");
         return builder.toString();
      }
   }
}
