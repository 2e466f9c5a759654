/*
 * Lazy initializer that builds ConNotLoadBugFixer's Handler on the main Looper, so the delayed
 * check task runs on the main thread whichever thread called onLogin.
 */
package com.bytedance.ies.im.core.config2;

import android.os.Handler;
import android.os.Looper;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HandlerFactory extends Lambda implements Function0 {
  public static final HandlerFactory INSTANCE = new HandlerFactory();

  public HandlerFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return this.createHandler();
  }

  public final Handler createHandler() {
    Looper looper = Looper.getMainLooper();
    return new Handler(looper);
  }
}
