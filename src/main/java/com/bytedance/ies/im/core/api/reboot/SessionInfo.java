/*
 * Mutable session record. Its strings start empty except enterFrom, enterMethod and previousPage,
 * which start null.
 */
package com.bytedance.ies.im.core.api.reboot;

import android.os.SystemClock;

import kotlin.Metadata;

@Metadata
public class SessionInfo {
   public boolean online;
   public long lastHeartbeat;
   public String userId = "";
   public String appId = "";
   public String deviceId = "";
   public String enterFrom;
   public String enterMethod;
   public String previousPage;
   /**
    * Captured at construction from SystemClock.uptimeMillis, a clock that excludes deep sleep and
    * restarts at boot.
    */
   public long startTime = SystemClock.uptimeMillis();
   public long duration;
   public String extraInfo = "";
   public String tag = "";
   public boolean enabled = true;

   public final void setExtraInfo(String extraInfo) {
      this.extraInfo = extraInfo;
   }

   public final void setTag(String tag) {
      this.tag = tag;
   }
}
