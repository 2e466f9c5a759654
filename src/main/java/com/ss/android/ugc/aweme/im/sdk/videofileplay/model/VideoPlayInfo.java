/*
 * Describes how to play one item: a long item id from the "ItemId" key, an EncryptModel under
 * "encrypted_url" and a caption string. The final fields are fixed at construction. equals,
 * hashCode and toString combine all three fields, and each first returns the PatchProxy.proxy
 * result when it is supported. Unlike the other reference field, caption defaults to an empty
 * string in the mask constructor, so a default-built instance has a non-null caption.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VideoPlayInfo {
   public static ChangeQuickRedirect patchRedirect;
   @SerializedName("caption")
   public final String caption;
   @SerializedName("encrypted_url")
   public final EncryptModel encryptedUrl;
   @SerializedName("ItemId")
   public final long itemId;

   public VideoPlayInfo() {
      // Mask 7 selects all three defaults: itemId 0, a null encryptedUrl and an empty caption.
      this(0L, (EncryptModel)null, (String)null, 7, (DefaultConstructorMarker)null);
   }

   public VideoPlayInfo(long itemId, EncryptModel encryptedUrl, String caption) {
      this.itemId = itemId;
      this.encryptedUrl = encryptedUrl;
      this.caption = caption;
   }

   // Kotlin default-argument constructor: each set bit of the mask selects the default value.
   public VideoPlayInfo(long itemId, EncryptModel encryptedUrl, String caption, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0L : itemId, (mask & 2) != 0 ? null : encryptedUrl, (mask & 4) != 0 ? "" : caption);
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 30124);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(this != other) {
         if(other instanceof VideoPlayInfo) {
            VideoPlayInfo info = (VideoPlayInfo)other;
            // The long itemId is compared first, as a primitive. encryptedUrl and caption go
            // through Intrinsics.areEqual, which matches two nulls and otherwise calls equals on
            // the left value.
            if(this.itemId == info.itemId && Intrinsics.areEqual(this.encryptedUrl, info.encryptedUrl) && Intrinsics.areEqual(this.caption, info.caption)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30123);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Long.hashCode folds the high 32 bits into the low ones. So itemId 5 hashes to 5, and
         // itemId 2^32 hashes to 1.
         int itemIdHash = Long.hashCode(this.itemId);
         EncryptModel encryptedUrl = this.encryptedUrl;
         int captionHash = 0;
         int urlHash;
         if(encryptedUrl != null) {
            urlHash = encryptedUrl.hashCode();
         } else {
            urlHash = 0;
         }

         String caption = this.caption;
         if(caption != null) {
            captionHash = caption.hashCode();
         }

         // With itemId 5, a null encryptedUrl and a null caption, the result is (5*31+0)*31+0 =
         // 4805.
         return (itemIdHash * 31 + urlHash) * 31 + captionHash;
      }
   }

   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30127);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("VideoPlayInfo(itemId=");
         builder.append(this.itemId);
         builder.append(", encryptedUrl=");
         builder.append(this.encryptedUrl);
         builder.append(", caption=");
         builder.append(this.caption);
         builder.append(")");
         return builder.toString();
      }
   }
}
