/*
 * Carries open-platform sharing parameters as a mutable bean: Gson maps each field to the
 * snake_case key on its annotation, and Java serialization can carry it too. The no-arg
 * constructor goes through the masked constructor with all nine bits set, so the six strings start
 * null and the three flags start false. After that, the public fields and the final accessors
 * share the same state.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class OpenPlatformParams implements Serializable {
   @SerializedName("open_platform_key")
   public String openPlatformKey;
   @SerializedName("open_platform_content")
   public String openPlatformContent;
   /**
    * The three flags are primitives, so they are never null and read false until set.
    */
   @SerializedName("is_exclusive_open")
   public boolean exclusiveOpen;
   @SerializedName("is_sync_open")
   public boolean syncOpen;
   @SerializedName("open_platform_share_id")
   public String openPlatformShareId;
   @SerializedName("sync_plat_forms")
   public String syncPlatForms;
   @SerializedName("is_original_open")
   public boolean originalOpen;
   @SerializedName("open_platform_extra")
   public String openPlatformExtra;
   @SerializedName("source_info")
   public String sourceInfo;

   /**
    * The parameters put the strings first (key, syncPlatForms, shareId, sourceInfo, extra,
    * content), then syncOpen, originalOpen and exclusiveOpen. This differs from the field
    * declaration order, and positional callers must follow it.
    */
   public OpenPlatformParams(String openPlatformKey, String syncPlatForms, String openPlatformShareId, String sourceInfo, String openPlatformExtra, String openPlatformContent, boolean syncOpen, boolean originalOpen, boolean exclusiveOpen) {
      this.openPlatformKey = openPlatformKey;
      this.syncPlatForms = syncPlatForms;
      this.openPlatformShareId = openPlatformShareId;
      this.sourceInfo = sourceInfo;
      this.openPlatformExtra = openPlatformExtra;
      this.openPlatformContent = openPlatformContent;
      this.syncOpen = syncOpen;
      this.originalOpen = originalOpen;
      this.exclusiveOpen = exclusiveOpen;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public OpenPlatformParams(String openPlatformKey, String syncPlatForms, String openPlatformShareId, String sourceInfo, String openPlatformExtra, String openPlatformContent, boolean syncOpen, boolean originalOpen, boolean exclusiveOpen, int mask, DefaultConstructorMarker marker) {
      // Bits follow parameter order from 1 up to 256. For example, mask 64 + 256 = 320 resets
      // syncOpen and exclusiveOpen to false while keeping originalOpen and all six strings as
      // passed.
      this((mask & 1) != 0 ? null : openPlatformKey,
            (mask & 2) != 0 ? null : syncPlatForms,
            (mask & 4) != 0 ? null : openPlatformShareId,
            (mask & 8) != 0 ? null : sourceInfo,
            (mask & 16) != 0 ? null : openPlatformExtra,
            (mask & 32) != 0 ? null : openPlatformContent,
            (mask & 64) != 0 ? false : syncOpen,
            (mask & 128) != 0 ? false : originalOpen,
            (mask & 256) != 0 ? false : exclusiveOpen);
   }

   public OpenPlatformParams() {
      // 511 is 2^9 - 1, one bit per parameter, so every value passed here is discarded in favour
      // of its default.
      this(null, null, null, null, null, null, false, false, false, 511, null);
   }

   public final String getOpenPlatformContent() {
      return this.openPlatformContent;
   }

   public final String getOpenPlatformExtra() {
      return this.openPlatformExtra;
   }

   public final String getOpenPlatformKey() {
      return this.openPlatformKey;
   }

   public final String getOpenPlatformShareId() {
      return this.openPlatformShareId;
   }

   public final String getSourceInfo() {
      return this.sourceInfo;
   }

   public final String getSyncPlatForms() {
      return this.syncPlatForms;
   }

   /**
    * Returns the primitive flag read from is_exclusive_open, which is false when the key was
    * absent.
    */
   public final boolean isExclusiveOpen() {
      return this.exclusiveOpen;
   }

   public final boolean isOriginalOpen() {
      return this.originalOpen;
   }

   public final boolean isSyncOpen() {
      return this.syncOpen;
   }

   public final void setExclusiveOpen(boolean exclusiveOpen) {
      this.exclusiveOpen = exclusiveOpen;
   }

   public final void setOpenPlatformContent(String openPlatformContent) {
      this.openPlatformContent = openPlatformContent;
   }

   public final void setOpenPlatformExtra(String openPlatformExtra) {
      this.openPlatformExtra = openPlatformExtra;
   }

   public final void setOpenPlatformKey(String openPlatformKey) {
      this.openPlatformKey = openPlatformKey;
   }

   public final void setOpenPlatformShareId(String openPlatformShareId) {
      this.openPlatformShareId = openPlatformShareId;
   }

   public final void setOriginalOpen(boolean originalOpen) {
      this.originalOpen = originalOpen;
   }

   public final void setSourceInfo(String sourceInfo) {
      this.sourceInfo = sourceInfo;
   }

   public final void setSyncOpen(boolean syncOpen) {
      this.syncOpen = syncOpen;
   }

   /**
    * Stores the string as given; no splitting or checking of its content happens here.
    */
   public final void setSyncPlatForms(String syncPlatForms) {
      this.syncPlatForms = syncPlatForms;
   }
}
