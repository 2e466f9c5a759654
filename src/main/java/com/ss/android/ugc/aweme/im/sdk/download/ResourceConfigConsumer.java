/*
 * Success callback of the request started by ImResourceManager.fetchResourceConfig. accept casts
 * the emitted value to EmojiConfigResponse, and onResourceConfig stores it in ImResourceManager's
 * static fields and persists it with the fetch time.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class ResourceConfigConsumer<T> implements Consumer {
   public static ChangeQuickRedirect quickRedirect;
   public static final ResourceConfigConsumer instance = new ResourceConfigConsumer<>();

   @Override
   public void accept(Object value) {
      this.onResourceConfig((EmojiConfigResponse)value);
   }

   public final void onResourceConfig(EmojiConfigResponse config) {
      if(!PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 27694).isSupported) {
         // Setting resourceLoaded stops later fetchResourceConfig calls. The saved time starts the
         // interval in which the saved copy is reused instead of a request.
         ImResourceManager.resourceLoaded = true;
         ImResourceManager.resourceConfig = config;
         ConversationSettingsManager.getInstance().setResourceFetchTime(System.currentTimeMillis());
         ConversationSettingsManager.getInstance().setResourceConfig(config);
      }

   }
}
