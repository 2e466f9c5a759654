/*
 * Holds caption data: a full text, a request id, timed CaptionRow entries from the "rows" key and
 * a recognizeStatus integer. recognizeStatus carries @Expose but no @SerializedName, so no
 * annotation renames it. The fields are mutable and can be set through the constructors or
 * directly. equals, hashCode and toString all read the same four fields, and each first defers to
 * PatchProxy.proxy when its result is supported. The Companion object holds no state.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CaptionInfo {
   public static final CaptionInfo.Companion Companion = new CaptionInfo.Companion((DefaultConstructorMarker)null);
   public static ChangeQuickRedirect patchRedirect;
   @Expose
   public int recognizeStatus;
   @SerializedName("reqid")
   public String reqId;
   @SerializedName("rows")
   public List<CaptionRow> rows;
   @SerializedName("text")
   public String text;

   public CaptionInfo() {
      // Mask 15 sets all four low bits, so text, reqId and rows become null and recognizeStatus
      // becomes 0.
      this((String)null, (String)null, (List)null, 0, 15, (DefaultConstructorMarker)null);
   }

   public CaptionInfo(String text, String reqId, List<CaptionRow> rows, int recognizeStatus) {
      this.text = text;
      this.reqId = reqId;
      this.rows = rows;
      this.recognizeStatus = recognizeStatus;
   }

   // Kotlin default-argument constructor: each set bit of the mask selects the default value.
   public CaptionInfo(String text, String reqId, List rows, int recognizeStatus, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : reqId, (mask & 4) != 0 ? null : rows, (mask & 8) != 0 ? 0 : recognizeStatus);
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 30106);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(this != other) {
         if(other instanceof CaptionInfo) {
            CaptionInfo info = (CaptionInfo)other;
            // All four fields must match. The strings and the list go through Intrinsics.areEqual,
            // so null equals null, while recognizeStatus is compared as a primitive int.
            if(Intrinsics.areEqual(this.text, info.text) && Intrinsics.areEqual(this.reqId, info.reqId) && Intrinsics.areEqual(this.rows, info.rows) && this.recognizeStatus == info.recognizeStatus) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30105);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         String value = this.text;
         // Starts at 0 so that a null rows list adds nothing to the hash. text and reqId get the
         // same zero through their own null branches.
         int rowsHash = 0;
         int textHash;
         if(value != null) {
            textHash = value.hashCode();
         } else {
            textHash = 0;
         }

         value = this.reqId;
         int reqIdHash;
         if(value != null) {
            reqIdHash = value.hashCode();
         } else {
            reqIdHash = 0;
         }

         List<CaptionRow> rows = this.rows;
         if(rows != null) {
            rowsHash = rows.hashCode();
         }

         // Combines the fields in constructor order with multiplier 31. With all references null
         // and recognizeStatus 3, the result is ((0*31+0)*31+0)*31+3 = 3, since Integer.hashCode
         // returns its argument unchanged.
         return ((textHash * 31 + reqIdHash) * 31 + rowsHash) * 31 + Integer.hashCode(this.recognizeStatus);
      }
   }

   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30108);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("CaptionInfo(text=");
         builder.append(this.text);
         builder.append(", reqID=");
         builder.append(this.reqId);
         builder.append(", rows=");
         builder.append(this.rows);
         builder.append(", recognizeStatus=");
         builder.append(this.recognizeStatus);
         builder.append(")");
         return builder.toString();
      }
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      /**
       * Takes the marker only to give this signature its own shape, then delegates to the
       * no-argument constructor. The static Companion field is built through it.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
