/*
 * Maps a MusicBuzResponse to a list of AVMusic inside an RxJava map step;
 * MusicRepository.getMusicList applies the shared instance to the hot-music stream. Each model in
 * the response's musicList is converted by MusicModelConverter, in order.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;
import com.ss.android.ugc.sicily.publish.edit.music.MusicModelConverter;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MusicListMapper<T, R> implements io.reactivex.functions.Function {

  public static ChangeQuickRedirect quickRedirect;

  /**
   * A single shared instance is enough because the mapper has no instance fields.
   */
  public static final MusicListMapper<MusicBuzResponse, List<AVMusic>> instance = new MusicListMapper();

  @Override
  public Object apply(Object obj) {
    return convertToAVMusicList((MusicBuzResponse) obj);
  }

  public final List<AVMusic> convertToAVMusicList(MusicBuzResponse it) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 56555);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    Iterable<MusicBuzModel> iterable = it.musicList;
    // collectionSizeOrDefault returns the iterable's size when it is a Collection and 10
    // otherwise, so the list is presized; for example, a musicList of 3 models allocates capacity
    // 3.
    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (MusicBuzModel item : iterable) {
      arrayList.add(MusicModelConverter.toAVMusic(item));
    }
    return (List) arrayList;
  }

}
