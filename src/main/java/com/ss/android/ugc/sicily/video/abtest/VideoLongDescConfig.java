/*
 * Reads the video_long_desc_show integer on every call, with no caching. getLongDescMode returns
 * the number as it is, and isLongDescShown turns it into a flag. Each method reads the key on its
 * own, so they agree only if the setting does not change between calls.
 */
package com.ss.android.ugc.sicily.video.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;

@Metadata
public final class VideoLongDescConfig {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final VideoLongDescConfig instance;

   static {
      VideoLongDescConfig config = new VideoLongDescConfig();
      instance = config;
   }

   public final int getLongDescMode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68233);
      int mode;
      if(result.isSupported) {
         mode = ((Integer)result.result).intValue();
      } else {
         // This value is not cached, unlike the lazy-backed configs in this package, so each call
         // goes to ConfigManager.
         mode = ConfigManager.getInstance().getInt(true, "video_long_desc_show", 31744, 0);
      }

      return mode;
   }

   public final boolean isLongDescShown() {
      boolean shown = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68234);
      boolean value;
      if(result.isSupported) {
         value = ((Boolean)result.result).booleanValue();
      } else {
         // Any nonzero mode counts as shown: 1, 2 and -1 all give true, and only 0 gives false.
         // This reads the key directly rather than through getLongDescMode, so a patch on that
         // method does not change this result.
         if(ConfigManager.getInstance().getInt(true, "video_long_desc_show", 31744, 0) != 0) {
            shown = true;
         }

         value = shown;
      }

      return value;
   }
}
