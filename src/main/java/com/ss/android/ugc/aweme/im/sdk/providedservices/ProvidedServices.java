/*
 * Holds the IM SDK's shared helper services as static Kotlin Lazy values, each built by one of the
 * singleton factory functions in this package on first access. The static initializer creates
 * INSTANCE and wires every lazy field to its factory; the getters then read the lazy value and
 * cast it to the concrete type. Because LazyKt.lazy defaults to synchronized initialization,
 * concurrent first calls still share one instance. Each getter first consults PatchProxy, whose
 * supported result bypasses the lazy value.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImCharValidator;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImMixBusinessServiceImpl;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImPlaceholderService;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImRelationServiceImpl;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImShareServiceImpl;
import com.ss.android.ugc.aweme.im.service.service.ImService;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stateless singleton: the constructor is private, so INSTANCE, set in the static block, is the
 * only instance.
 */
public final class ProvidedServices {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The fields are raw Lazy, so each getter casts getValue() to its concrete type; the factory
    * assigned in the static block decides the runtime class, and a mismatch would fail at the
    * cast.
    */
   public static final Lazy charValidator;
   public static final Lazy mixBusinessService;
   public static final Lazy placeholderService;
   public static final Lazy relationService;
   public static final Lazy shareService;
   public static final Lazy emptyHolder;
   public static final Lazy imService;
   public static final ProvidedServices INSTANCE;


   private ProvidedServices() {
   }

   public final ImService getImService() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25293);
      if (proxyResult.isSupported) {
         return (ImService)proxyResult.result;
      }
      // getValue runs ImServiceFactory on the first call and returns the cached object on every
      // later call.
      return (ImService)imService.getValue();
   }

   public final ImRelationServiceImpl getRelationService() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25296);
      if (proxyResult.isSupported) {
         return (ImRelationServiceImpl)proxyResult.result;
      }
      return (ImRelationServiceImpl)relationService.getValue();
   }

   public final ImShareServiceImpl getShareService() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25294);
      if (proxyResult.isSupported) {
         return (ImShareServiceImpl)proxyResult.result;
      }
      return (ImShareServiceImpl)shareService.getValue();
   }

   public final ImMixBusinessServiceImpl getMixBusinessService() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25297);
      if (proxyResult.isSupported) {
         return (ImMixBusinessServiceImpl)proxyResult.result;
      }
      return (ImMixBusinessServiceImpl)mixBusinessService.getValue();
   }

   public final ImPlaceholderService getPlaceholderService() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25298);
      if (proxyResult.isSupported) {
         return (ImPlaceholderService)proxyResult.result;
      }
      return (ImPlaceholderService)placeholderService.getValue();
   }

   public final ImCharValidator getCharValidator() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25295);
      if (proxyResult.isSupported) {
         return (ImCharValidator)proxyResult.result;
      }
      return (ImCharValidator)charValidator.getValue();
   }

   static {
      // INSTANCE is created before the lazies, but no service is built here; each factory runs
      // only when its lazy value is first read.
      INSTANCE = new ProvidedServices();
      imService = LazyKt.lazy(ImServiceFactory.INSTANCE);
      relationService = LazyKt.lazy(RelationServiceFactory.INSTANCE);
      shareService = LazyKt.lazy(ShareServiceFactory.INSTANCE);
      mixBusinessService = LazyKt.lazy(MixBusinessServiceFactory.INSTANCE);
      placeholderService = LazyKt.lazy(PlaceholderServiceFactory.INSTANCE);
      charValidator = LazyKt.lazy(ChatServiceFactory.INSTANCE);
      emptyHolder = LazyKt.lazy(EmptyHolderFactory.INSTANCE);
   }
}
