/*
 * Zero-argument factory producing a fresh ImMixBusinessServiceImpl; its shared INSTANCE
 * initialises ProvidedServices.mixBusinessService, whose first getValue call triggers invoke and
 * keeps the result for later reads.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImMixBusinessServiceImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MixBusinessServiceFactory extends Lambda<ImMixBusinessServiceImpl> implements Function0<ImMixBusinessServiceImpl> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final MixBusinessServiceFactory INSTANCE = new MixBusinessServiceFactory();


   @Override
   public final ImMixBusinessServiceImpl invoke() {
      // The proxy gets an empty argument list because invoke has no parameters; if it reports
      // support, its result is returned instead.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25288);
      if (proxyResult.isSupported) {
         return (ImMixBusinessServiceImpl)proxyResult.result;
      }
      return new ImMixBusinessServiceImpl();
   }

   public MixBusinessServiceFactory() {
      super(0);
   }
}
