/*
 * Represents one caption row: a text with integer start and end times read from the "start_time"
 * and "end_time" JSON keys. The fields are final, so a row cannot change after construction.
 * equals, hashCode and toString each try PatchProxy.proxy first. Otherwise they compare, hash or
 * print text, startTime and endTime.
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
public final class CaptionRow {
   /**
    * Static and shared by all rows; each method passes it to PatchProxy.proxy, and no code here
    * assigns it.
    */
   public static ChangeQuickRedirect patchRedirect;
   @SerializedName("end_time")
   public final int endTime;
   @SerializedName("start_time")
   public final int startTime;
   @SerializedName("text")
   public final String text;

   public CaptionRow() {
      // Mask 7 covers bits 1, 2 and 4, which gives a null text and start and end times of zero.
      this((String)null, 0, 0, 7, (DefaultConstructorMarker)null);
   }

   public CaptionRow(String text, int startTime, int endTime) {
      this.text = text;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   // Kotlin default-argument constructor: each set bit of the mask selects the default value.
   public CaptionRow(String text, int startTime, int endTime, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? 0 : startTime, (mask & 4) != 0 ? 0 : endTime);
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 30110);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(this != other) {
         if(other instanceof CaptionRow) {
            CaptionRow row = (CaptionRow)other;
            // text is compared null-tolerantly through Intrinsics.areEqual, and both times must
            // match as primitives. Nothing here requires startTime to be at or before endTime.
            if(Intrinsics.areEqual(this.text, row.text) && this.startTime == row.startTime && this.endTime == row.endTime) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30109);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         String text = this.text;
         int textHash;
         if(text != null) {
            textHash = text.hashCode();
         } else {
            textHash = 0;
         }

         // For a null text, startTime 1000 and endTime 2500, this gives (0*31+1000)*31+2500 =
         // 33500, because Integer.hashCode returns its argument unchanged.
         return (textHash * 31 + Integer.hashCode(this.startTime)) * 31 + Integer.hashCode(this.endTime);
      }
   }

   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30112);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("CaptionRow(text=");
         builder.append(this.text);
         builder.append(", startTime=");
         builder.append(this.startTime);
         builder.append(", endTime=");
         builder.append(this.endTime);
         builder.append(")");
         return builder.toString();
      }
   }
}
