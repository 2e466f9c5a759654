/*
 * Initializer handed to LazyKt.lazy for ImWsDispatcher's observer set. invoke returns a new empty
 * CopyOnWriteArraySet unless the patch proxy supplies one. Because the lazy wrapper caches the
 * first value, every dispatcher call shares one set.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ws.WsChannelObserver;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ListenerSetSupplier extends Lambda<CopyOnWriteArraySet<WsChannelObserver>>
      implements Function0<CopyOnWriteArraySet<WsChannelObserver>> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ListenerSetSupplier INSTANCE;

   @Override
   public final CopyOnWriteArraySet<WsChannelObserver> invoke() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21108);
      return proxyResult.isSupported?(CopyOnWriteArraySet)proxyResult.result:new CopyOnWriteArraySet<>();
   }

   public ListenerSetSupplier() {
      // Arity 0 marks this as a function that takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new ListenerSetSupplier();
   }
}
