/*
 * Gson-bound guide data with plain getters and setters; unlike the other fields, hasGuideShown has
 * no @SerializedName.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PreviewGuide implements Serializable {
   @SerializedName("coupon_mate_id")
   public long couponMateId;
   /**
    * Without a key name, Gson still matches it by the field name under its naming policy, and it
    * starts false; Java serialization keeps it as well.
    */
   public boolean hasGuideShown;
   @SerializedName("icon")
   public ImageModel icon;
   /**
    * A missing key leaves null rather than an empty list, so callers that iterate over rollTips
    * need a null check.
    */
   @SerializedName("roll_tips")
   public List<String> rollTips;
   @SerializedName("tip")
   public String tip;
   /**
    * A long stored as received; no set of allowed values is enforced here.
    */
   @SerializedName("type")
   public long type;

   public final long getCouponMateId() {
      return this.couponMateId;
   }

   public final boolean getHasGuideShown() {
      return this.hasGuideShown;
   }

   public final ImageModel getIcon() {
      return this.icon;
   }

   public final List<String> getRollTips() {
      return this.rollTips;
   }

   public final String getTip() {
      return this.tip;
   }

   public final long getType() {
      return this.type;
   }

   public final void setCouponMateId(long couponMateId) {
      this.couponMateId = couponMateId;
   }

   public final void setHasGuideShown(boolean hasGuideShown) {
      this.hasGuideShown = hasGuideShown;
   }

   public final void setIcon(ImageModel icon) {
      this.icon = icon;
   }

   public final void setRollTips(List<String> rollTips) {
      this.rollTips = rollTips;
   }

   public final void setTip(String tip) {
      this.tip = tip;
   }

   public final void setType(long type) {
      this.type = type;
   }
}
