/*
 * Looks up one piece of music by the first id in a list and hands the result to a listener.
 * withIds runs the query on an io thread and delivers the outcome on the Android main thread to
 * onMusicLoaded or onMusicError. Both handlers call the listener with a music model, or null, and
 * a flag. The listener has to be set with withListener before the result arrives, because the
 * callback field is read only at delivery time.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicServiceV2Impl;

import java.util.List;

/**
 * 根据Id加载对应的音乐
 */
public final class AiMusicLoader implements MusicFilterBuilder {

  public static ChangeQuickRedirect changeQuickRedirect;
  public MusicFilterBuilder.ItemHolder options;
  public MusicFilterBuilder.ItemListener callback;

  /**
   * Returns this so calls can be chained, for example withListener(l).withIds(ids).
   */
  @Override public MusicFilterBuilder withListener(MusicFilterBuilder.ItemListener listener) {
    this.callback = listener;
    return this;
  }

  @Override public MusicFilterBuilder withIds(List<String> ids) {
    // If the proxy reports the call as supported, its result is returned in place of the body and
    // no query starts.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 58267);
    if (result.isSupported) {
      return (MusicFilterBuilder) result.result;
    }
    // Only the first id counts. A null or empty list leaves musicId null, and it is then handled
    // the same as an empty string.
    String musicId = null;
    if (ids != null && !ids.isEmpty()) {
      musicId = ids.get(0);
    }

    // With no usable id, the listener is told straight away with (null, false), on the caller's
    // thread, and no query is made.
    if (TextUtils.isEmpty(musicId)) {
      if (callback != null) {
        callback.onItemUpdate(null, false);
      }
    } else {
      // subscribeOn moves the query to the io scheduler wherever it sits in the chain, and
      // observeOn makes both consumers run on the main thread.
      MusicServiceV2Impl.getInstance(false)
          .queryMusicById(musicId, 0)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Consumer<MusicBuzModel>() {
            @Override public void accept(MusicBuzModel music) {
              onMusicLoaded(music);
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) {
              onMusicError(throwable);
            }
          });
    }
    // Returns before the load finishes. The outcome only reaches the caller later, through the
    // listener.
    return this;
  }

  private void onMusicLoaded(MusicBuzModel music) {
    if (PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 58265).isSupported) {
      return;
    }
    // true when no item is currently held
    boolean noSelectedItem = false;
    // Becomes the listener's second argument. It is true when options or the item it holds is
    // null.
    if (options == null || options.getItem() == null) {
      noSelectedItem = true;
    }
    // The model is flagged through setMvThemeMusic before the listener sees it. A null model is
    // passed on unflagged.
    if (music != null) {
      music.setMvThemeMusic(true);
    }
    if (callback != null) {
      callback.onItemUpdate(music, noSelectedItem);
    }
  }

  private void onMusicError(Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 58266).isSupported) {
      return;
    }
    // A failure looks the same to the listener as an empty id: it gets (null, false), and the
    // throwable is not passed on.
    if (callback != null) {
      callback.onItemUpdate(null, false);
    }
  }
}
