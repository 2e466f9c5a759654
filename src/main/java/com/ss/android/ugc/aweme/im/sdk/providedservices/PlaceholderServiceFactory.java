/*
 * Returns a new ImPlaceholderService from invoke, used as the lazy initializer behind
 * ProvidedServices.getPlaceholderService, so the service is created on first access and then
 * reused.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImPlaceholderService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderServiceFactory extends Lambda<ImPlaceholderService> implements Function0<ImPlaceholderService> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final PlaceholderServiceFactory INSTANCE = new PlaceholderServiceFactory();


   @Override
   public final ImPlaceholderService invoke() {
      // A supported PatchProxy result is cast and returned without constructing the service.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25289);
      if (proxyResult.isSupported) {
         return (ImPlaceholderService)proxyResult.result;
      }
      return new ImPlaceholderService();
   }

   public PlaceholderServiceFactory() {
      // Passes arity 0 to Lambda to match Function0.
      super(0);
   }
}
