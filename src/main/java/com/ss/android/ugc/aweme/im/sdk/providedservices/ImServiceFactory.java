/*
 * Creates an ImDefaultService per invoke; ProvidedServices hands INSTANCE to LazyKt.lazy, so this
 * factory runs when getImService first reads the lazy value and its result is kept after that.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImDefaultService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImServiceFactory extends Lambda<ImDefaultService> implements Function0<ImDefaultService> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ImServiceFactory INSTANCE = new ImServiceFactory();


   @Override
   public final ImDefaultService invoke() {
      // A supported PatchProxy result short-circuits the method and is cast to ImDefaultService
      // instead of building a new one.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25286);
      if (proxyResult.isSupported) {
         return (ImDefaultService)proxyResult.result;
      }
      return new ImDefaultService();
   }

   public ImServiceFactory() {
      super(0);
   }
}
