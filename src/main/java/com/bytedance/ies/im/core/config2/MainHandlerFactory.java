/*
 * Lazy initializer for PreloadMessageTask's timeout Handler. Binding it to the main Looper means
 * every PreloadTimeoutTask, and so every timeout callback, runs on the main thread.
 */
package com.bytedance.ies.im.core.config2;

import android.os.Handler;
import android.os.Looper;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MainHandlerFactory extends Lambda
    implements Function0 {

  public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

  @Override public Object invoke() {
    return createHandler();
  }

  public final Handler createHandler() {
    Looper looper = Looper.getMainLooper();
    return new Handler(looper);
  }

  public MainHandlerFactory() {
    super(0);
  }
}
