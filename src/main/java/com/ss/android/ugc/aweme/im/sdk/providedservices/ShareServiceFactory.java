/*
 * Creates a new ImShareServiceImpl on invoke, acting as the lazy initializer for
 * ProvidedServices.shareService, so the first getShareService call builds it and later calls reuse
 * it.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImShareServiceImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareServiceFactory extends Lambda<ImShareServiceImpl> implements Function0<ImShareServiceImpl> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ShareServiceFactory INSTANCE = new ShareServiceFactory();


   @Override
   public final ImShareServiceImpl invoke() {
      // A supported PatchProxy result is returned directly in place of a newly constructed
      // service.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25291);
      if (proxyResult.isSupported) {
         return (ImShareServiceImpl)proxyResult.result;
      }
      return new ImShareServiceImpl();
   }

   public ShareServiceFactory() {
      super(0);
   }
}
