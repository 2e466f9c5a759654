/*
 * Holds the fields of a bar item read from JSON by Gson through the @SerializedName keys, with
 * plain getters and setters and no logic; Java serialization also needs UrlModel and LiveEpisodes
 * to be Serializable at runtime.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class LiveBarInfo implements Serializable {
   /**
    * This field is a boxed Integer, so a missing key leaves null, and unboxing the getter's result
    * into an int would then throw NullPointerException; relevantType behaves the same way.
    */
   @SerializedName("bottom_bar_category")
   public Integer bottomBarType;
   @SerializedName("icon")
   public UrlModel icon;
   /**
    * The Java names do not follow the keys: nextText is read from bar_text_postfix, and preText
    * below is read from bar_text_prefix.
    */
   @SerializedName("bar_text_postfix")
   public String nextText;
   @SerializedName("bar_text_prefix")
   public String preText;
   @SerializedName("relevant_type")
   public Integer relevantType;
   @SerializedName("vs_info")
   public LiveEpisodes vsInfo;

   public final Integer getBottomBarType() {
      return this.bottomBarType;
   }

   public final UrlModel getIcon() {
      return this.icon;
   }

   public final String getNextText() {
      return this.nextText;
   }

   public final String getPreText() {
      return this.preText;
   }

   public final Integer getRelevantType() {
      return this.relevantType;
   }

   public final LiveEpisodes getVsInfo() {
      return this.vsInfo;
   }

   public final void setBottomBarType(Integer bottomBarType) {
      this.bottomBarType = bottomBarType;
   }

   public final void setIcon(UrlModel icon) {
      this.icon = icon;
   }

   public final void setNextText(String nextText) {
      this.nextText = nextText;
   }

   public final void setPreText(String preText) {
      this.preText = preText;
   }

   public final void setRelevantType(Integer relevantType) {
      this.relevantType = relevantType;
   }

   public final void setVsInfo(LiveEpisodes vsInfo) {
      this.vsInfo = vsInfo;
   }
}
