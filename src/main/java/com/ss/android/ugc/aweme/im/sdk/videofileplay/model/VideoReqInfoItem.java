/*
 * Describes one requested video by a boxed item id, a string key from "tos_key" and an integer
 * type, and can be read from JSON or passed through an Android Parcel. writeToParcel and
 * ItemCreator.createFromParcel share one layout: a presence int, the long id only when present,
 * the key string, then the type int. The two must therefore change together. VideoReqInfoList
 * writes and reads its items through these same methods, inline within its own parcel. Apart from
 * describeContents and newArray, each method first tries PatchProxy.proxy and skips its own logic
 * when that result is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VideoReqInfoItem implements Parcelable {
   public static final VideoReqInfoItem.Companion Companion = new VideoReqInfoItem.Companion((DefaultConstructorMarker)null);
   /**
    * Used by the Parcelable framework and by VideoReqInfoList to rebuild items. It reads the
    * fields in the same order that writeToParcel writes them.
    */
   public static final Parcelable.Creator CREATOR = new ItemCreator();
   public static ChangeQuickRedirect patchRedirect;
   @SerializedName("item_id")
   public Long itemId;
   @SerializedName("tos_key")
   public String tosKey;
   @SerializedName("type")
   public int type;

   public VideoReqInfoItem() {
      // Mask 7 makes itemId and tosKey null and sets type to 2. Only this default path yields 2;
      // the three-argument constructor and the parcel path keep whatever type they are given.
      this((Long)null, (String)null, 0, 7, (DefaultConstructorMarker)null);
   }

   public VideoReqInfoItem(Long itemId, String tosKey, int type) {
      this.itemId = itemId;
      this.tosKey = tosKey;
      this.type = type;
   }

   // Kotlin default-argument constructor: each set bit of the mask selects the default value.
   public VideoReqInfoItem(Long itemId, String tosKey, int type, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : itemId, (mask & 2) != 0 ? null : tosKey, (mask & 4) != 0 ? 2 : type);
   }

   /**
    * Returns 0 because nothing written to the parcel carries file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 30130);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(this != other) {
         if(other instanceof VideoReqInfoItem) {
            VideoReqInfoItem item = (VideoReqInfoItem)other;
            if(Intrinsics.areEqual(this.itemId, item.itemId) && Intrinsics.areEqual(this.tosKey, item.tosKey) && this.type == item.type) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30129);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         Long itemId = this.itemId;
         int tosKeyHash = 0;
         int itemIdHash;
         if(itemId != null) {
            itemIdHash = itemId.hashCode();
         } else {
            itemIdHash = 0;
         }

         String tosKey = this.tosKey;
         if(tosKey != null) {
            tosKeyHash = tosKey.hashCode();
         }

         // With a null itemId, a null tosKey and type 2, the result is (0*31+0)*31+2 = 2.
         return (itemIdHash * 31 + tosKeyHash) * 31 + Integer.hashCode(this.type);
      }
   }

   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30132);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("VideoReqInfoItem(itemId=");
         builder.append(this.itemId);
         builder.append(", tosKey=");
         builder.append(this.tosKey);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(")");
         return builder.toString();
      }
   }

   public void writeToParcel(Parcel parcel, int flags) {
      if(!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(flags)}, this, patchRedirect, false, 30133).isSupported) {
         Long itemId = this.itemId;
         // writeLong cannot take a null Long, so an int flag of 1 or 0 records whether a long
         // follows. The reader checks this flag before it reads any long.
         if(itemId != null) {
            parcel.writeInt(1);
            parcel.writeLong(itemId.longValue());
         } else {
            parcel.writeInt(0);
         }

         // writeString accepts null, so a null tosKey needs no flag and is read back as null.
         parcel.writeString(this.tosKey);
         parcel.writeInt(this.type);
      }
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @Metadata
   public static final class ItemCreator implements Parcelable.Creator {
      public static ChangeQuickRedirect patchRedirect;

      public final Object createFromParcel(Parcel parcel) {
         Long itemId;
         PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, patchRedirect, false, 30128);
         if(result.isSupported) {
            return result.result;
         } else {
            // Any nonzero flag means a long follows. Reading it only in that case keeps the stream
            // aligned with what the writer produced.
            if(parcel.readInt() != 0) {
               itemId = Long.valueOf(parcel.readLong());
            } else {
               itemId = null;
            }

            String tosKey = parcel.readString();
            int type = parcel.readInt();
            return new VideoReqInfoItem(itemId, tosKey, type);
         }
      }

      public final Object[] newArray(int size) {
         // Builds a typed array of the given size with null slots, for the framework to fill.
         return new VideoReqInfoItem[size];
      }
   }
}
