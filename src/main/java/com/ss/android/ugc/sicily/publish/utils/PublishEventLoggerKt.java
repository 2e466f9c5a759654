/*
 * Provides the publish-event logging entry points, which take a model, a PublishStage and an event
 * name. A second variant resolves a default for the result bundle and then forwards to the
 * four-argument form.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Metadata;

@Metadata
public final class PublishEventLoggerKt
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final void logPublishEvent(CreationModel creationModel, PublishStage stage, String eventName, FourStringBundle defaultResult)
  {
    // When PatchProxy reports isSupported, the call ends here and the body below is skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { creationModel, stage, eventName, defaultResult }, null, changeQuickRedirect, true, 64701);
    if (proxyResult.isSupported) {
      return;
    }
    new FourStringBundle(null, null, null, null, 15, null);
  }
  
  /* Kotlin default-arguments variant: mask bit 4 replaces defaultResult with null. */
  public static void logPublishEvent(CreationModel creationModel, PublishStage stage, String eventName, FourStringBundle defaultResult, int defaultsMask, Object marker)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { creationModel, stage, eventName, defaultResult, Integer.valueOf(defaultsMask), marker }, null, changeQuickRedirect, true, 64700);
    if (proxyResult.isSupported) {
      return;
    }
    // The variant runs its own PatchProxy check first, so a call it handles never reaches the
    // four-argument method.
    logPublishEvent(creationModel, stage, eventName, (defaultsMask & 4) != 0 ? null : defaultResult);
  }
}
