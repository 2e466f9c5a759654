/*
 * Produces a fresh ImRelationServiceImpl when invoked; ProvidedServices passes INSTANCE to
 * LazyKt.lazy, so getRelationService receives one shared object created on its first call.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImRelationServiceImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RelationServiceFactory extends Lambda<ImRelationServiceImpl> implements Function0<ImRelationServiceImpl> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final RelationServiceFactory INSTANCE = new RelationServiceFactory();


   @Override
   public final ImRelationServiceImpl invoke() {
      // If PatchProxy marks the call as supported, its result is cast and returned and no new
      // instance is made.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25290);
      if (proxyResult.isSupported) {
         return (ImRelationServiceImpl)proxyResult.result;
      }
      return new ImRelationServiceImpl();
   }

   public RelationServiceFactory() {
      super(0);
   }
}
