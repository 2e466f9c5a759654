/*
 * Shared RxJava error consumer for the login-state subscription: accept casts the item to
 * Throwable and passes it to logError, which only forwards it to PatchProxy.proxy and ignores what
 * comes back.
 */
package com.ss.android.ugc.sicily.search.fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class UserStatusErrorConsumer<T> implements Consumer {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final UserStatusErrorConsumer ignoreErrorInstance = new UserStatusErrorConsumer<>();

   public final void logError(Throwable error) {
      PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 65965);
   }

   @Override
   public void accept(Object error) {
      this.logError((Throwable) error);
   }
}
