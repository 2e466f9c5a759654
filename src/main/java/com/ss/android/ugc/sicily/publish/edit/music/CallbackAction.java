/*
 * Wraps a Kotlin no-argument callback as a Function0, so it can be passed to code that expects
 * one; invoking it runs the wrapped callback and returns Unit.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 闭包 -> kotlin 调用
 */
public final class CallbackAction extends Lambda implements Function0 {

  public static ChangeQuickRedirect changeQuickRedirect;

  public final Function0<Unit> callback;

  @Override
  public Object invoke() {
    invokeCallback();
    return Unit.INSTANCE;
  }

  public final void invokeCallback() {
    // When the hotfix proxy reports the call as supported, the wrapped callback is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56560).isSupported) {
      return;
    }
    callback.invoke();
  }

  public CallbackAction(Function0<Unit> callback) {
    // Arity 0 matches the zero parameters of Function0.
    super(0);
    this.callback = callback;
  }
}
