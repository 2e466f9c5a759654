/*
 * Creates Kotlin Lazy values with no locking: lazy forwards to lazyNone, which uses
 * LazyThreadSafetyMode.NONE. If several threads read the value for the first time at once, the
 * initializer may run more than once, so these values suit single-thread use.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class LazyUtils {
  public static ChangeQuickRedirect quickRedirect;
  
  public static final Lazy lazy(Function0 paramFunction0) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { (Object)paramFunction0 }, null, quickRedirect, true, 24253);
    if (patchProxyResult.isSupported)
      return (Lazy)patchProxyResult.result; 
    return lazyNone(paramFunction0);
  }
  
  public static final <T> Lazy<T> lazyNone(Function0<? extends T> paramFunction0) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramFunction0 }, null, quickRedirect, true, 24254);
    if (patchProxyResult.isSupported)
      return (Lazy<T>)patchProxyResult.result; 
    // Mode NONE skips the synchronization that the default LazyKt.lazy applies.
    return kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, paramFunction0);
  }
}
