/*
 * Bundles a list of VideoReqInfoItem requests from "req_infos" with a "with_caption" flag, for use
 * both as JSON and as an Android Parcelable. writeToParcel writes the item count, then each item
 * in order through the item's own writeToParcel, and finally the flag as an int.
 * ListCreator.createFromParcel reads the count, rebuilds that many items through
 * VideoReqInfoItem.CREATOR at the same positions, then reads the flag. equals and hashCode cover
 * both fields, and each method first returns the PatchProxy.proxy result when it is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VideoReqInfoList implements Parcelable {
   public static final Parcelable.Creator CREATOR = new ListCreator();
   public static ChangeQuickRedirect patchRedirect;
   @SerializedName("req_infos")
   public List<VideoReqInfoItem> reqInfoList;
   @SerializedName("with_caption")
   public boolean withCaption;

   public VideoReqInfoList() {
      // Mask 3 sets both default bits, so the list becomes CollectionsKt.emptyList() and
      // withCaption becomes true. A default-built request therefore asks for captions and writes a
      // count of 0 to a parcel.
      this((List)null, false, 3, (DefaultConstructorMarker)null);
   }

   public VideoReqInfoList(List<VideoReqInfoItem> reqInfoList, boolean withCaption) {
      this.reqInfoList = reqInfoList;
      this.withCaption = withCaption;
   }

   // Kotlin default-argument constructor: each set bit of the mask selects the default value.
   public VideoReqInfoList(List reqInfoList, boolean withCaption, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : reqInfoList, (mask & 2) != 0 ? true : withCaption);
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 30137);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(this != other) {
         if(other instanceof VideoReqInfoList) {
            VideoReqInfoList list = (VideoReqInfoList)other;
            // The lists are compared with Intrinsics.areEqual, which relies on list equality and
            // so on each VideoReqInfoItem's equals, taken in order.
            if(Intrinsics.areEqual(this.reqInfoList, list.reqInfoList) && this.withCaption == list.withCaption) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30136);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         List<VideoReqInfoItem> reqInfoList = this.reqInfoList;
         int listHash;
         if(reqInfoList != null) {
            listHash = reqInfoList.hashCode();
         } else {
            listHash = 0;
         }

         boolean withCaption = this.withCaption;
         int captionHash = 0;
         // A true flag adds 1 and a false flag adds 0. An empty list, whose List hash is 1, with
         // withCaption true gives 1*31+1 = 32.
         if(withCaption) {
            captionHash = 1;
         }

         return listHash * 31 + captionHash;
      }
   }

   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30141);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("VideoReqInfoList(reqInfoList=");
         builder.append(this.reqInfoList);
         builder.append(", withCaption=");
         builder.append(this.withCaption);
         builder.append(")");
         return builder.toString();
      }
   }

   public void writeToParcel(Parcel parcel, int flags) {
      if(!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(flags)}, this, patchRedirect, false, 30142).isSupported) {
         Iterable items = (Iterable)this.reqInfoList;
         // The count is written first so the reader knows how many items to rebuild before it
         // reaches the flag.
         parcel.writeInt(((Collection)items).size());

         VideoReqInfoItem item;
         // Each item writes itself inline with flags 0, so no per-item header separates one item
         // from the next in the stream.
         for(Iterator iterator = items.iterator(); iterator.hasNext(); item.writeToParcel(parcel, 0)) {
            item = (VideoReqInfoItem)iterator.next();
         }

         // Written after all items to match the reader, which reads the flag only once its count
         // has reached zero.
         parcel.writeInt(this.withCaption ? 1 : 0);
      }
   }

   @Metadata
   public static final class ListCreator implements Parcelable.Creator {
      public static ChangeQuickRedirect patchRedirect;

      public final Object createFromParcel(Parcel parcel) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, patchRedirect, false, 30135);
         if(result.isSupported) {
            return result.result;
         } else {
            // The count also sizes the ArrayList up front. A count of 0 skips the item reads and
            // goes straight to the flag.
            int remaining = parcel.readInt();
            ArrayList items = new ArrayList(remaining);

            while(true) {
               boolean withCaption;
               // The loop exits only here, once every counted item has been read. The next int is
               // the flag, and any nonzero value means true.
               if(remaining == 0) {
                  withCaption = false;
                  if(parcel.readInt() != 0) {
                     withCaption = true;
                  }

                  return new VideoReqInfoList((List)items, withCaption);
               }

               // Calls the item creator directly, so each item is read from the current stream
               // position in the layout that VideoReqInfoItem.writeToParcel wrote.
               items.add(VideoReqInfoItem.CREATOR.createFromParcel(parcel));
               --remaining;
            }
         }
      }

      public final Object[] newArray(int size) {
         return new VideoReqInfoList[size];
      }
   }
}
