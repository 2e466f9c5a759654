/*
 * Provides one shared error callback for RxJava subscriptions, so a failing stream has an onError
 * handler. AccountInfoCell passes INSTANCE as the error consumer for its auth status subscription.
 */
package com.ss.android.ugc.sicily.settingpage.impl.accountsecurity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements Consumer {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

   // errors are dropped
   public final void ignoreError(Throwable error) {
      PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 66405);
   }

   @Override
   public void accept(Object value) {
      // The cast assumes this consumer is only ever registered as an error callback.
      this.ignoreError((Throwable) value);
   }
}
