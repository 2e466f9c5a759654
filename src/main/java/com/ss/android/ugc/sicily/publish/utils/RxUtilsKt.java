/*
 * Helpers for RxJava streams. One moves subscription work to the io scheduler and delivers results
 * on the Android main thread. The other returns an error callback that does nothing with the
 * throwable, and its mask variant fills in default arguments and forwards to the two-argument
 * form.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RxUtilsKt
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final <T> io.reactivex.Observable<T> applySchedulers(io.reactivex.Observable<T> stream)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { stream }, null, changeQuickRedirect, true, 64745);
    if (proxyResult.isSupported) {
      return (io.reactivex.Observable)proxyResult.result;
    }
    // subscribeOn sets where the upstream work starts, and observeOn sets where downstream
    // operators and the subscriber run, so callers do not have to repeat the pair.
    return stream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }
  
  public static final Function1<Throwable, Unit> errorHandler(String tag, String message)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { tag, message }, null, changeQuickRedirect, true, 64744);
    if (proxyResult.isSupported) {
      return (Function1)proxyResult.result;
    }
    // A new handler is created on every call, and tag and message are not passed to it, so the
    // values given do not change what it does.
    return new NoOpErrorHandler();
  }
  
  /* Kotlin default-arguments variant: mask bit 1 defaults the tag, bit 2 the message. */
  public static Function1 errorHandler(String tag, String message, int defaultsMask, Object marker)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { tag, message, Integer.valueOf(defaultsMask), marker }, null, changeQuickRedirect, true, 64743);
    if (proxyResult.isSupported) {
      return (Function1)proxyResult.result;
    }
    return errorHandler((defaultsMask & 1) != 0 ? "" : tag, (defaultsMask & 2) != 0 ? "zyzy" : message);
  }
  
  /* Swallows the error without doing anything. */
  @Metadata
  static final class NoOpErrorHandler
    extends Lambda
    implements Function1
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    NoOpErrorHandler()
    {
      // An arity of 1 marks this as a one-argument function for Kotlin.
      super(1);
    }
    
    @Override
    public Object invoke(Object throwable)
    {
      invoke((Throwable)throwable);
      return Unit.INSTANCE;
    }
    
    public final void invoke(Throwable throwable)
    {
      if (PatchProxy.proxy(new Object[] { throwable }, this, changeQuickRedirect, false, 64742).isSupported) {
        return;
      }
    }
  }
}
