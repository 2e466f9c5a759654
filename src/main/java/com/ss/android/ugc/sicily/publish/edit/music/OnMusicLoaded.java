/*
 * Converts each MusicBuzModel from the service query to AVMusic and emits it on the Observable
 * built in fetchMusicByIdSource.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

public final class OnMusicLoaded<T> implements io.reactivex.functions.Consumer {

  public static ChangeQuickRedirect quickRedirect;

  public final io.reactivex.ObservableEmitter emitter;

  @Override
  public void accept(Object obj) {
    onMusicLoaded((MusicBuzModel) obj);
  }

  public final void onMusicLoaded(MusicBuzModel musicBuzModel) {
    if (PatchProxy.proxy(new Object[]{musicBuzModel}, this, quickRedirect, false, 56556).isSupported) {
      return;
    }
    AVMusic it = AVMusicConverter.converter.convert(musicBuzModel);
    // A model that converts to null is skipped without an error, so the stream may complete with
    // no items; nothing is emitted after disposal.
    if (it != null && !emitter.isDisposed()) {
      emitter.onNext(it);
    }
  }

  public OnMusicLoaded(io.reactivex.ObservableEmitter emitter) {
    this.emitter = emitter;
  }

}
