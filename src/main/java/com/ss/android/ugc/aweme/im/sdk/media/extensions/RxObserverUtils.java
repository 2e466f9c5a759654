/*
 * Helpers that push events into an RxJava ObservableEmitter only while it is not disposed, so a
 * producer can keep running after its subscriber has gone without signalling a dead stream.
 * emitAndComplete combines one value emission with completion.
 */
package com.ss.android.ugc.aweme.im.sdk.media.extensions;

import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class RxObserverUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final <T> void completeObserver(ObservableEmitter<T> paramEmitter) {
    if (!PatchProxy.proxy(new Object[] { paramEmitter }, null, changeQuickRedirect, true, 21721).isSupported && !paramEmitter.isDisposed() && paramEmitter != null)
      paramEmitter.onComplete(); 
  }
  
  public static final <T> void emitAndComplete(ObservableEmitter<T> paramEmitter, T paramT) {
    if (PatchProxy.proxy(new Object[] { paramEmitter, paramT }, null, changeQuickRedirect, true, 21724).isSupported)
      return; 
    emitNext(paramEmitter, paramT);
    // The value must go out first; RxJava drops onNext signals delivered after onComplete, so
    // swapping these calls would lose the value.
    completeObserver(paramEmitter);
  }
  
  public static final <T> void emitError(ObservableEmitter<T> paramEmitter, Throwable paramThrowable) {
    if (PatchProxy.proxy(new Object[] { paramEmitter, paramThrowable }, null, changeQuickRedirect, true, 21722).isSupported)
      return; 
    // A disposed emitter makes this return silently, so the error is not forwarded anywhere.
    if (!paramEmitter.isDisposed() && paramEmitter != null)
      paramEmitter.onError(paramThrowable); 
  }
  
  public static final <T> void emitNext(ObservableEmitter<T> paramEmitter, T paramT) {
    if (PatchProxy.proxy(new Object[] { paramEmitter, paramT }, null, changeQuickRedirect, true, 21723).isSupported)
      return; 
    if (!paramEmitter.isDisposed() && paramEmitter != null)
      paramEmitter.onNext(paramT); 
  }
}
