/*
 * Bridges the music service's DownloadCallback to a MusicDownloader.DownloadListener given at
 * construction. Completion passes the file path and video model to the listener's onSelected, and
 * onSuccess passes the exception's code and message to onFailed. Cancel, progress and start pass
 * nothing on to the listener.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.DownloadCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.MusicApiException;
import com.ss.android.ugc.sicily.publishapi.music.MusicDownloader;

/**
 * music download callback -> download listener
 * adapter class
 */
public final class DownloadCallbackAdapter implements DownloadCallback {

  public static ChangeQuickRedirect quickRedirect;

  /**
   * Receives every forwarded event and is never reassigned after construction.
   */
  public final MusicDownloader.DownloadListener listener;
  @Override
  public void onCancel() {
    // Each callback first asks the hotfix proxy, and a supported result returns before the body
    // runs.
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56546).isSupported) {
      return;
    }
  }

  public DownloadCallbackAdapter(MusicDownloader.DownloadListener listener) {
    this.listener = listener;
  }

  @Override
  public void onProgress(int progress) {
    if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, quickRedirect, false, 56548).isSupported) {
      return;
    }
  }

  @Override
  public void onSuccess(MusicApiException error) {
    if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 56547).isSupported) {
      return;
    }
    listener.onFailed(error.getErrorCode(), error.getErrorMsg());
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onComplete(String path, VideoModel2 videoModel) {
    if (PatchProxy.proxy(new Object[]{path, videoModel}, this, quickRedirect, false, 56549).isSupported) {
      return;
    }
    // The path and model are passed through unchanged.
    listener.onSelected(path, videoModel);
  }

}
