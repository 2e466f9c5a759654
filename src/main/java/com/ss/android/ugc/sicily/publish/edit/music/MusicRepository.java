/*
 * Implements MusicListService on top of the IMusicServiceV2 singleton from MusicServiceV2Impl.
 * List and search return RxJava streams whose service models are mapped to AVMusic by
 * MusicListMapper and MusicWithUrlMapper. Fetch-by-id wraps the service query in a new Observable
 * whose events are relayed by OnMusicLoaded, OnMusicError and OnMusicComplete. Selection hands the
 * download to the service with a DownloadCallbackAdapter, and the login check shows one of two
 * dialogs.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.dialog.MusicConfirmDialog;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicServiceV2Impl;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;
import com.ss.android.ugc.sicily.publishapi.music.MusicCallback;
import com.ss.android.ugc.sicily.publishapi.music.MusicDownloader;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts the music service to MusicListService. The boolean flags are plain fields, each
 * written by one setter.
 */
public final class MusicRepository implements MusicListService {

  public static ChangeQuickRedirect quickRedirect;

  public boolean loaded;
  public final AiMusicHolder musicCache = new AiMusicHolder();
  public boolean playing;
  public boolean musicReset;
  /**
   * Obtained once when the repository is built and reused by list, search and fetch-by-id;
   * getMusicPath and selectMusic fetch the instance again.
   */
  public final IMusicServiceV2 musicService = MusicServiceV2Impl.getInstance(false);

  @Override
  public boolean isLoading() {
    return loaded;
  }

  @Override
  public boolean isDownloaded(AVMusic music) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music}, this, quickRedirect, false, 56573);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    // Counts as downloaded only when all four checks pass: a play url exists, its uri is
    // non-empty, its url list is non-empty and musicStatus is not 0. For example, a music with a
    // valid uri and two urls but musicStatus 0 reports false.
    return (music.playUrl == null || TextUtils.isEmpty(music.playUrl.getUri()) || com.bytedance.common.utility.collection.CollectionUtils.isEmpty(
        music.playUrl.getUrlList()) || music.musicStatus == 0) ? false : true;
  }

  @Override
  public boolean isPlaying() {
    return playing;
  }

  @Override
  public Observable<List<AVMusic>> getMusicList() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56563);
    if (proxy.isSupported) {
      return (Observable) proxy.result;
    }
    // Goes through the Kotlin defaults helper instead of calling the service directly;
    // MusicListMapper turns each emitted response into a list of AVMusic.
    return IMusicServiceV2.MusicServiceV2Defaults.getHotMusicList(musicService, 0, 0, false, 7, null).map(MusicListMapper.instance);
  }

  @Override
  public void setMuted(boolean muted) {
    playing = muted;
  }

  @Override
  public void markMusicReset(boolean reset) {
    musicReset = reset;
  }

  @Override
  public void setAutoPlay(boolean play) {
    loaded = play;
  }

  @Override
  public String getMusicPath(AVMusic music) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music}, this, quickRedirect, false, 56592);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    IMusicServiceV2 musicService = MusicServiceV2Impl.getInstance(false);
    UrlModel urlModel = music.playUrl;
    // The service resolves the local file from the download url chosen by DownloadUtils.getUrl and
    // from the music id; with no play url, null is passed as the url.
    return musicService.getMusicFilePath(urlModel != null
        ? com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download.DownloadUtils.getUrl(urlModel) : null
        , music.getMusicId());
  }

  @Override
  public Observable<AVMusic> fetchMusic(String id, int source) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, new Integer(source)}, this, quickRedirect, false, 56561);
    if (proxy.isSupported) {
      return (Observable) proxy.result;
    }
    // This interface method always passes query scene 0.
    return fetchMusicByIdSource(id, source, 0);
  }

  public Observable<AVMusic> fetchMusicByIdSource(String musicId, int source, int queryScene) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{musicId, new Integer(source), new Integer(queryScene)}, this, quickRedirect, false, 56587);
    if (proxy.isSupported) {
      return (Observable) proxy.result;
    }
    // Observable.create defers the query until subscription, so each new subscriber starts its own
    // queryMusicById call.
    return Observable.create(new io.reactivex.ObservableOnSubscribe<AVMusic>() {

      public static ChangeQuickRedirect quickRedirect;

      @Override
      public final void subscribe(io.reactivex.ObservableEmitter<AVMusic> emitter) {
        if (PatchProxy.proxy(new Object[]{emitter}, this, quickRedirect, false, 56559).isSupported) {
          return;
        }
        // Loaded models are converted and emitted, while errors and completion are relayed; each
        // relay first checks that the emitter is not disposed.
        musicService.queryMusicById(musicId, source, queryScene).subscribe(
            new OnMusicLoaded(emitter),
            new OnMusicError(emitter),
            new OnMusicComplete(emitter));
      }
    });
  }

  @Override
  public void checkLoginThen(Activity activity, boolean force, Function0<Unit> callback) {
    if (PatchProxy.proxy(new Object[]{activity, new Byte(force ? (byte) 1 : (byte) 0), callback}, this, quickRedirect, false, 56564).isSupported) {
      return;
    }
    // With force set, the confirm dialog gets the callback wrapped in CallbackAction. Otherwise an
    // informational login dialog with a plain OK button is shown, and the callback is not invoked
    // in this branch.
    if (force) {
      new MusicConfirmDialog(activity, new CallbackAction(callback)).show();
    } else {
      new com.bytedance.ies.dmt.ui.dialog.DmtDialog.Builder(activity).setTitle(R.string.music_login_tip_title).setMessage(R.string.music_login_tip_message).setPositiveButton(R.string.music_login_tip_ok, null).create().showDialog();
    }
  }

  /**
   * Each result pair goes through MusicWithUrlMapper, which returns Observable.empty() instead of a pair when
   * the model does not convert.
   */
  @Override
  public Observable<Pair<AVMusic, String>> searchMusic(String query, int source, boolean shouldCancel, ProgressDialog dialog) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query, new Integer(source), new Byte(shouldCancel ? (byte) 1 : (byte) 0), dialog}, this, quickRedirect, false, 56595);
    if (proxy.isSupported) {
      return (Observable) proxy.result;
    }
    // Because flatMap is used, a pair that maps to an empty source is dropped while later pairs
    // still flow.
    return musicService.fetchMusicDetail(
        query,
        source,
        shouldCancel,
        dialog).flatMap(
        MusicWithUrlMapper.instance);
  }

  @Override
  public void selectMusic(Context ctx, AVMusic music, int from, boolean autoPlay, MusicDownloader.DownloadListener listener) {
    if (PatchProxy.proxy(new Object[]{ctx, music, new Integer(from), new Byte(autoPlay ? (byte) 1 : (byte) 0), listener}, this, quickRedirect, false, 56597).isSupported) {
      return;
    }
    IMusicServiceV2 musicService = MusicServiceV2Impl.getInstance(false);
    // The AVMusic is converted back to a MusicBuzModel for the service, and download results reach
    // the listener through DownloadCallbackAdapter.
    musicService.downloadMusic(MusicModelConverter.toMusicBuzModel(music), autoPlay, from, new DownloadCallbackAdapter(listener));
  }

  @Override
  public void requestMusicDetail(String id, MusicCallback callback) {
    if (PatchProxy.proxy(new Object[]{id, callback}, this, quickRedirect, false, 56590).isSupported) {
      return;
    }
  }

}
