package com.ss.android.ugc.sicily.publish.edit.music;

import c.a.m_2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Holds no state, so the single shared instance serves every search result.
 */
public final class MusicWithUrlMapper<T, R> implements c.a.d.g {

  public static ChangeQuickRedirect quickRedirect;

  public static final MusicWithUrlMapper<Pair<MusicBuzModel, String>, c.a.p<? extends Pair<AVMusic, String>>> instance = new MusicWithUrlMapper();

  @Override
  public Object apply(Object obj) {
    // Any input other than a Pair throws ClassCastException.
    return convertToAVMusic((Pair<MusicBuzModel, String>) obj);
  }

  public final c.a.p<? extends Pair<AVMusic, String>> convertToAVMusic(Pair<MusicBuzModel, String> it) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 56554);
    if (proxy.isSupported) {
      return (c.a.p) proxy.result;
    }
    Pair<MusicBuzModel, String> pair = it;
    MusicBuzModel model = pair.component1();
    String url = pair.component2();
    AVMusic music = AVMusicConverter.converter.convert(model);
    // The url is carried unchanged next to the converted music. When conversion yields null,
    // m_2.b() is returned in place of the pair.
    return music != null ? m_2.a(TuplesKt.to(music, url)) : m_2.b();
  }

}
