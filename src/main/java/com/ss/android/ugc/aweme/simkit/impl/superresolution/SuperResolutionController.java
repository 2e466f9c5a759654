/*
 * Singleton that forwards playback moments to the player event listener taken from the common
 * config. releaseStrategy calls the listener's onStart. onPlayProgress calls its onStop once
 * progress passes the strategy threshold while the current session has super resolution open. A
 * missing listener, session or config makes either call do nothing.
 */
package com.ss.android.ugc.aweme.simkit.impl.superresolution;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.model.config.SuperResolutionConfig;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;

import kotlin.Metadata;

@Metadata
public final class SuperResolutionController {
   public static ChangeQuickRedirect changeRedirect;
   public static final SuperResolutionController INSTANCE = new SuperResolutionController();

   public final void releaseStrategy() {
      if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38897).isSupported) {
         return;
      }
      IPlayerEventCallback callback = SimKitService.getInstance().getConfig().getCommonConfig().getPlayerEventListener();
      if (callback != null) {
         callback.onStart();
      }
   }

   public final void onPlayProgress(int progress) {
      if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeRedirect, false, 38896).isSupported) {
         return;
      }
      Session session = SessionManager.getInstance().getCurrentSession();
      if (session != null && session.isOpenSuperResolution) {
         try {
            SuperResolutionConfig superResolutionConfig = SimKitService.getInstance().getConfig().getCommonConfig().getStrategyConfig();
            // The comparison is strict: with a threshold of 50, progress 50 does nothing and 51
            // calls onStop. Every later call above the threshold calls onStop again.
            if (superResolutionConfig != null && progress > superResolutionConfig.progressThreshold) {
               IPlayerEventCallback callback = SimKitService.getInstance().getConfig().getCommonConfig().getPlayerEventListener();
               if (callback != null) {
                  callback.onStop();
               }
            }
         } catch (Throwable ignore) {
         }
      }
   }
}
