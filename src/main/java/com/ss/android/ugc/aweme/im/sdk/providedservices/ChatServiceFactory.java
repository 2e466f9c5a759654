/*
 * Supplies a new ImCharValidator each time it is invoked, as a zero-argument Kotlin function;
 * ProvidedServices wraps the shared INSTANCE in a lazy holder, so the validator is built once and
 * then reused.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImCharValidator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatServiceFactory extends Lambda<ImCharValidator> implements Function0<ImCharValidator> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ChatServiceFactory INSTANCE = new ChatServiceFactory();


   @Override
   public final ImCharValidator invoke() {
      // When PatchProxy reports the call as supported, its result replaces the normal body;
      // otherwise a fresh instance is constructed below.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25287);
      if (proxyResult.isSupported) {
         return (ImCharValidator)proxyResult.result;
      }
      return new ImCharValidator();
   }

   public ChatServiceFactory() {
      super(0);
   }
}
