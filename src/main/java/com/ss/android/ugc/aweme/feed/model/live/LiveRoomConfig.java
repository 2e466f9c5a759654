/*
 * Gson-bound configuration model for a live room, with plain getters and setters and no logic
 * between them. Most fields map to JSON keys through @SerializedName; showMoreTime has none and is
 * matched by its field name under the Gson instance's naming policy. Primitive fields read 0 or
 * false when their keys are absent, while object and list fields read null. The companion object
 * is created once in the static initializer and carries no members.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LiveRoomConfig implements Serializable {
   public static final LiveRoomConfig.LiveRoomConfigCompanion Companion;
   /**
    * Elements are typed Object, so Gson builds them generically: JSON objects become maps, numbers
    * become Double and strings stay String, so [5, "x"] reads as [5.0, "x"]. The same holds for
    * forceInsertion and metas.
    */
   @SerializedName("chat_msgs")
   public List<Object> chatMessages;
   @SerializedName("force_insertion")
   public List<Object> forceInsertion;
   /**
    * Taken as-is from keys ending in _ms; nothing here checks for negative values or orders the
    * scroll delays against each other.
    */
   @SerializedName("message_scroll_after_ms")
   public long messageScrollAfterMs;
   @SerializedName("message_scroll_interval_ms")
   public long messageScrollIntervalMs;
   @SerializedName("metas")
   public List<Object> metas;
   @SerializedName("need_realtime")
   public boolean needRealtime;
   @SerializedName("preview_extend_area")
   public PreviewExtendArea previewExtend;
   @SerializedName("preview_guide")
   public PreviewGuide previewGuide;
   @SerializedName("preview_intro")
   public String previewIntro;
   @SerializedName("scroll_after_ms")
   public long scrollAfterMs;
   /**
    * Not transient, so both Gson output and Java serialization carry it along with the keyed
    * fields.
    */
   public boolean showMoreTime;
   /**
    * An int received as-is; no check limits it to particular values, and the same goes for
    * showUvPv and style.
    */
   @SerializedName("show_name_abbreviation")
   public int showNameAbbreviation;
   @SerializedName("show_uv_pv")
   public int showUvPv;
   @SerializedName("style")
   public int style;

   static {
      LiveRoomConfig.LiveRoomConfigCompanion companion = new LiveRoomConfig.LiveRoomConfigCompanion((DefaultConstructorMarker)null);
      Companion = companion;
   }

   public final List<Object> getChatMessages() {
      return this.chatMessages;
   }

   public final List<Object> getForceInsertion() {
      return this.forceInsertion;
   }

   public final long getMessageScrollAfterMs() {
      return this.messageScrollAfterMs;
   }

   public final long getMessageScrollIntervalMs() {
      return this.messageScrollIntervalMs;
   }

   public final List<Object> getMetas() {
      return this.metas;
   }

   public final boolean getNeedRealtime() {
      return this.needRealtime;
   }

   public final PreviewExtendArea getPreviewExtend() {
      return this.previewExtend;
   }

   public final PreviewGuide getPreviewGuide() {
      return this.previewGuide;
   }

   public final String getPreviewIntro() {
      return this.previewIntro;
   }

   public final long getScrollAfterMs() {
      return this.scrollAfterMs;
   }

   public final int getShowNameAbberviation() {
      return this.showNameAbbreviation;
   }

   public final int getShowUvPv() {
      return this.showUvPv;
   }

   public final int getStyle() {
      return this.style;
   }

   /**
    * Uses the is prefix rather than get, unlike the other boolean accessor, getNeedRealtime.
    */
   public final boolean isShowMoreTime() {
      return this.showMoreTime;
   }

   public final void setChatMessages(List<Object> chatMessages) {
      this.chatMessages = chatMessages;
   }

   public final void setForceInsertion(List<Object> forceInsertion) {
      this.forceInsertion = forceInsertion;
   }

   public final void setMessageScrollAfterMs(long messageScrollAfterMs) {
      this.messageScrollAfterMs = messageScrollAfterMs;
   }

   public final void setMessageScrollIntervalMs(long messageScrollIntervalMs) {
      this.messageScrollIntervalMs = messageScrollIntervalMs;
   }

   public final void setMetas(List<Object> metas) {
      this.metas = metas;
   }

   public final void setNeedRealtime(boolean needRealtime) {
      this.needRealtime = needRealtime;
   }

   public final void setPreviewExtend(PreviewExtendArea previewExtend) {
      this.previewExtend = previewExtend;
   }

   public final void setPreviewGuide(PreviewGuide previewGuide) {
      this.previewGuide = previewGuide;
   }

   public final void setPreviewIntro(String previewIntro) {
      this.previewIntro = previewIntro;
   }

   public final void setScrollAfterMs(long scrollAfterMs) {
      this.scrollAfterMs = scrollAfterMs;
   }

   public final void setShowMoreTime(boolean showMoreTime) {
      this.showMoreTime = showMoreTime;
   }

   public final void setShowNameAbberviation(int showNameAbbreviation) {
      this.showNameAbbreviation = showNameAbbreviation;
   }

   public final void setShowUvPv(int showUvPv) {
      this.showUvPv = showUvPv;
   }

   public final void setStyle(int style) {
      this.style = style;
   }

   @Metadata
   public static final class LiveRoomConfigCompanion {
      public LiveRoomConfigCompanion() {
      }

      /**
       * The marker argument is ignored; this constructor only delegates to the no-arg one.
       */
      public LiveRoomConfigCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
