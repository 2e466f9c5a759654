/*
 * Decides, for each list position, whether a detail video is muted, based on the integer setting
 * detail_video_mute_debug. The setting is read anew on every call and is not cached.
 */
package com.ss.android.ugc.sicily.video.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;

@Metadata
public final class DetailVideoMuteConfig {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final DetailVideoMuteConfig instance;

   static {
      DetailVideoMuteConfig config = new DetailVideoMuteConfig();
      instance = config;
   }

   public final boolean shouldMuteVideo(int position) {
      boolean mute = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 68235);
      boolean value;
      if(result.isSupported) {
         value = ((Boolean)result.result).booleanValue();
      } else {
         // Because it is read fresh each call, a changed setting takes effect on the next position
         // checked.
         int mode = ConfigManager.getInstance().getInt(true, "detail_video_mute_debug", 31744, 0);
         // Mode 1 mutes odd positions, mode 2 even positions; other modes mute nothing.
         if(mode != 0 && (mode != 1 ? mode == 2 && position % 2 == 0 : position % 2 == 1)) {
            // Example: mode 1 with position 3 gives 3 % 2 == 1, so the video is muted; mode 2 with
            // position 3 fails the even test and stays false. Java's % keeps the sign, so position
            // -3 gives -1, and mode 1 does not mute it.
            mute = true;
         }

         value = mute;
      }

      return value;
   }
}
