/*
 * Gson-bound model whose fields default to an empty LinkedHashMap, status 0 and a non-null preview
 * text, so an absent key leaves those values rather than null. Only setLiveNotifyLight goes
 * through PatchProxy first; the other accessors read or write the fields directly.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel;
import com.ss.android.ugc.aweme.feed.model.live.vs.LiveUser;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LiveInfo implements Serializable {
   /**
    * Built once in the static initializer; the companion class has no members of its own.
    */
   public static final LiveInfo.LiveInfoCompanion Companion;
   public static ChangeQuickRedirect changeQuickRedirect;
   @SerializedName("live_notify_light")
   public Map<Integer, ImageModel> liveNotifyLight = new LinkedHashMap<>();
   @SerializedName("live_status")
   public int liveStatus;
   @SerializedName("live_user")
   public LiveUser liveUser;
   @SerializedName("preview_text")
   public String previewText = "";

   static {
      LiveInfo.LiveInfoCompanion companion = new LiveInfo.LiveInfoCompanion((DefaultConstructorMarker)null);
      Companion = companion;
   }

   public final Map<Integer, ImageModel> getLiveNotifyLight() {
      return this.liveNotifyLight;
   }

   public final int getLiveStatus() {
      return this.liveStatus;
   }

   public final LiveUser getLiveUser() {
      return this.liveUser;
   }

   public final String getPreviewText() {
      return this.previewText;
   }

   public final void setLiveNotifyLight(Map<Integer, ImageModel> liveNotifyLight) {
      // When PatchProxy reports the call as supported, the method returns without assigning the
      // new map.
      if(PatchProxy.proxy(new Object[]{liveNotifyLight}, this, changeQuickRedirect, false, 7800).isSupported) {
         return;
      }

      this.liveNotifyLight = liveNotifyLight;
   }

   public final void setLiveStatus(int liveStatus) {
      this.liveStatus = liveStatus;
   }

   public final void setLiveUser(LiveUser liveUser) {
      this.liveUser = liveUser;
   }

   public final void setPreviewText(String previewText) {
      this.previewText = previewText;
   }

   @Metadata
   public static final class LiveInfoCompanion {
      public LiveInfoCompanion() {
      }

      public LiveInfoCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
