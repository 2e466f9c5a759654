/*
 * Source for the LoadUsersTask-style Rx chain. On each subscription, it passes the list it holds
 * to RxObserverUtils.emitNext and then calls RxObserverUtils.completeObserver.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.RxObserverUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class UserListSubscriber<T> implements ObservableOnSubscribe {
   public static ChangeQuickRedirect quickRedirect;
   public final List list;

   public UserListSubscriber(List list) {
      this.list = list;
   }

   @Override
   public final void subscribe(ObservableEmitter emitter) {
      // When PatchProxy reports support, nothing is emitted and the emitter is never completed.
      if (PatchProxy.proxy(new Object[]{emitter}, this, quickRedirect, false, 26404).isSupported) {
         return;
      }

      RxObserverUtils.emitNext(emitter, this.list);
      RxObserverUtils.completeObserver(emitter);
   }
}
