/*
 * Relays an error from the service query to the emitter of the Observable built in
 * fetchMusicByIdSource; accept casts its argument to Throwable.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class OnMusicError<T> implements io.reactivex.functions.Consumer {

  public static ChangeQuickRedirect quickRedirect;

  public final io.reactivex.ObservableEmitter emitter;

  @Override
  public void accept(Object obj) {
    onMusicError((Throwable) obj);
  }

  public final void onMusicError(Throwable e) {
    if (PatchProxy.proxy(new Object[]{e}, this, quickRedirect, false, 56557).isSupported) {
      return;
    }
    // Once the emitter is disposed, the error is dropped instead of being passed on.
    if (!emitter.isDisposed()) {
      emitter.onError(e);
    }
  }

  public OnMusicError(io.reactivex.ObservableEmitter emitter) {
    this.emitter = emitter;
  }

}
