package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class OnMusicComplete implements c.a.d.a_2 {

  public static ChangeQuickRedirect quickRedirect;

  public final c.a.n emitter;

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56558).isSupported) {
      return;
    }
    if (!emitter.isDisposed()) {
      emitter.a();
    }
  }

  public OnMusicComplete(c.a.n emitter) {
    this.emitter = emitter;
  }

}
