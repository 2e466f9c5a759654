/*
 * Runnable that, when run, throws the RuntimeException it captured at construction, so the failure
 * surfaces on whichever thread runs it.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import kotlin.Metadata;

@Metadata
public final class ServiceManagerProxy$getService$1 implements Runnable {
   public final RuntimeException $exception;

   @Override
   public final void run() {
      throw this.$exception;
   }

   public ServiceManagerProxy$getService$1(RuntimeException exception) {
      this.$exception = exception;
   }
}
