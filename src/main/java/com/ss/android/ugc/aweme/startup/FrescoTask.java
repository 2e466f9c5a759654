/*
 * Startup task that prepares video configuration and image loading. In shell mode it initializes
 * Fresco and registers a memory trimmable that clears the image pipeline's in-memory caches on
 * low-memory trim events. Then, unless turned off through setNeedInitLight before init runs, it
 * initializes the Lighten loader, and it finally logs the flag. The setter returns the task
 * itself, so it can be chained right after construction.
 */
package com.ss.android.ugc.aweme.startup;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.FrescoMemoryTrimmableRegistry;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.ss.android.ugc.aweme.im.saas.ImSaasInjectManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.imageloader.FrescoConfigHelper;
import com.ss.android.ugc.aweme.video.VideoConfig;

import com.ss.android.ugc.aweme.init.InitTask;

public class FrescoTask implements InitTask {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Defaults to true and is read only inside init, so it must be changed before init is called.
   */
  public boolean needInitLight = true;

  public FrescoTask setNeedInitLight(boolean needInitLight) {
    this.needInitLight = needInitLight;
    return this;
  }

  public void init(Context context) {
    // When a hot patch handles this call, none of the steps below run.
    if (PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect, false, 32120).isSupported) {
      return;
    }
    // Runs first, whether or not shell mode is on.
    VideoConfig.init(context);
    if (ImSaasInjectManager.shellMode) {
      // Any exception from Fresco setup is rethrown unchanged, so the trimmable is not registered
      // and the rest of init is skipped.
      try {
        FrescoConfigHelper.initFresco();
      } catch (Exception e) {
        throw e;
      }
      FrescoMemoryTrimmableRegistry
              .getInstance()
              .registerMemoryTrimmable(
                      new MemoryTrimmable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void trim(MemoryTrimType trimType) {
                          if (PatchProxy.proxy(new Object[]{trimType}, this, changeQuickRedirect, false, 32119).isSupported) {
                            return;
                          }
                          try {
                            // Trim types are matched by their suggested ratio, not by identity, so
                            // any type that shares a ratio with one of the three listed types also
                            // clears the caches.
                            double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                            // Only react to the low-memory trim levels.
                            if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                                    || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
                                    .getSuggestedTrimRatio()
                                    == suggestedTrimRatio
                                    || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
                                    .getSuggestedTrimRatio()
                                    == suggestedTrimRatio) {
                              // Only the memory caches are cleared, and disk caches are left as
                              // they are.
                              ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                            }
                          } catch (Exception e) {
                            // Failures while trimming are printed and swallowed, so the memory
                            // callback does not throw.
                            e.printStackTrace();
                          }
                        }
                      });
    }
    if (this.needInitLight) {
      FrescoConfigHelper.initLighten();
    }
    // Logged at error level whether or not Lighten was initialized.
    ImLog.logError("FrescoTask", "needInitLight:" + this.needInitLight);
  }
}
