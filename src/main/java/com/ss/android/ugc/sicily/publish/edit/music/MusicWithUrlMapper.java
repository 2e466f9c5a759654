/*
 * Flat-maps a pair of service music model and url into a source of AVMusic and url, for use by
 * MusicRepository.searchMusic. Conversion goes through AVMusicConverter.converter, and the shared
 * instance has no instance fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class MusicWithUrlMapper<T, R> implements io.reactivex.functions.Function {

  public static ChangeQuickRedirect quickRedirect;

  /**
   * Typed for flatMap: the result is an ObservableSource, not a bare pair.
   */
  public static final MusicWithUrlMapper<Pair<MusicBuzModel, String>, io.reactivex.ObservableSource<? extends Pair<AVMusic, String>>> instance = new MusicWithUrlMapper();

  @Override
  public Object apply(Object obj) {
    return convertToAVMusic((Pair<MusicBuzModel, String>) obj);
  }

  public final io.reactivex.ObservableSource<? extends Pair<AVMusic, String>> convertToAVMusic(Pair<MusicBuzModel, String> it) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 56554);
    if (proxy.isSupported) {
      return (io.reactivex.ObservableSource) proxy.result;
    }
    Pair<MusicBuzModel, String> pair = it;
    // component1 and component2 split the Kotlin Pair into the model and the url.
    MusicBuzModel model = pair.component1();
    String url = pair.component2();
    AVMusic music = AVMusicConverter.converter.convert(model);
    // The url is carried unchanged next to the converted music. When conversion yields null,
    // Observable.empty() is returned in place of the pair.
    return music != null ? Observable.just(TuplesKt.to(music, url)) : Observable.empty();
  }

}
