/*
 * Relays completion of the service query to the emitter of the Observable built in
 * fetchMusicByIdSource.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class OnMusicComplete implements io.reactivex.functions.Action {

  public static ChangeQuickRedirect quickRedirect;

  public final io.reactivex.ObservableEmitter emitter;

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56558).isSupported) {
      return;
    }
    // Skipping a disposed emitter keeps completion from reaching a subscriber that has already
    // gone.
    if (!emitter.isDisposed()) {
      emitter.onComplete();
    }
  }

  public OnMusicComplete(io.reactivex.ObservableEmitter emitter) {
    this.emitter = emitter;
  }

}
