/*
 * Builds a new ImEmptyHolder on each invoke call; the singleton INSTANCE serves as the initializer
 * of the emptyHolder lazy field in ProvidedServices.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImEmptyHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyHolderFactory extends Lambda<ImEmptyHolder> implements Function0<ImEmptyHolder> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final EmptyHolderFactory INSTANCE = new EmptyHolderFactory();


   @Override
   public final ImEmptyHolder invoke() {
      // PatchProxy is asked first, and a supported result is returned as is, skipping
      // construction.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25292);
      if (proxyResult.isSupported) {
         return (ImEmptyHolder)proxyResult.result;
      }
      return new ImEmptyHolder();
   }

   public EmptyHolderFactory() {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
   }
}
