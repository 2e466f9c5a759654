/*
 * Downloads queued stickers one at a time. refresh and checkAndDownload start a chain only when
 * auto download is on, nothing is downloading and the network check passes. downloadNext polls the
 * queue and fetches the effect on an io thread. On the main thread, a success or failure state or
 * an error clears the flag and calls refresh, which pulls the next item. The shared downloading
 * flag stops a second chain from starting while one runs. onCleared empties the queue, disposes
 * the subscriptions and unregisters the network listener.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import android.content.Context;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.network.InputView;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkChecker;
import com.ss.android.ugc.tools.infosticker.state.InfoStickerFetcher;
import com.ss.android.ugc.tools.infosticker.state.InfoStickerNewDownloadEvent;
import com.ss.android.ugc.tools.infosticker.state.InfoStickerState;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Metadata;

/**
 * InfoStickerNewViewModel主要用于信息贴下载相关逻辑
 */
@Metadata
public final class InfoStickerNewViewModel extends HumbleViewModel {

  /**
   * Read through getAutoDownload; while false, checkAndDownload starts nothing and queued items
   * wait.
   */
  public boolean autoDownload;
  /**
   * True from the start of a chain until the queue is found empty or a fetch ends in success,
   * failure or error.
   */
  public boolean downloading;
  public InfoStickerFetcher repository;
  public Context context;
  public io.reactivex.disposables.CompositeDisposable disposable;
  /**
   * Pending effects, taken from the head by poll.
   */
  public LinkedBlockingQueue<InfoStickerEffect> queue;
  public DownloadListener listener;
  public static ChangeQuickRedirect changeQuickRedirect;

  public boolean getAutoDownload() {
    return autoDownload;
  }

  /**
   * Starts the chain only if autoDownload is on, nothing is downloading and NetworkChecker.check
   * returns true.
   */
  private final void checkAndDownload() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70410).isSupported) {
      return;
    }
    // A destroyed model starts no downloads, so callbacks arriving after destruction stop here.
    if (isDestroyed()) {
      return;
    }
    if (getAutoDownload() && !downloading && NetworkChecker.check(context)) {
      // The flag is set before downloadNext, so a refresh arriving meanwhile sees a download in
      // progress and returns.
      downloading = true;
      downloadNext();
    }
  }

  @Override
  public void onCleared() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70409).isSupported) {
      return;
    }
    // The queue is emptied before the composite is disposed, which cancels an unfinished fetch.
    this.queue.clear();
    this.disposable.dispose();
    InputView.unregister(this.listener);
  }

  private final void downloadNext() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70412).isSupported) {
      return;
    }
    // poll returns null on an empty queue instead of blocking; that ends the chain and clears the
    // flag.
    InfoStickerEffect next = queue.poll();
    if (next == null) {
      downloading = false;
      return;
    }
    // 在后台线程下载，在主线程处理结果
    io.reactivex.disposables.Disposable d = repository.fetchEvent(next).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
    new Consumer<InfoStickerNewDownloadEvent>() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void accept(InfoStickerNewDownloadEvent infoStickerNewDownloadEvent) {
        if (PatchProxy.proxy(new Object[]{infoStickerNewDownloadEvent}, this, changeQuickRedirect, false, 70406).isSupported) {
          return;
        }
        // Only the two end states finish an item; other states leave downloading set and wait for
        // further events. For example, a success clears the flag, refresh runs and, with auto
        // download on, the next item is polled.
        if (infoStickerNewDownloadEvent.info.state == InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS
            || infoStickerNewDownloadEvent.info.state  == InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED) {
          downloading = false;
          refresh(InfoStickerNewViewModel.this);
        }
      }
    },
    new Consumer<Throwable>() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void accept(Throwable it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 70407).isSupported) {
          return;
        }
        // An error is handled like a failed download, so one bad item does not stall the rest of
        // the queue.
        downloading = false;
        refresh(InfoStickerNewViewModel.this);
      }
    });
    // Kept in the composite so onCleared can cancel a fetch that has not finished.
    disposable.add(d);
  }

  /**
   * 检查是否可以继续下载队列中的下一个信息贴
   */
  public static final void refresh(InfoStickerNewViewModel it) {
    if (PatchProxy.proxy(new Object[]{it}, null, changeQuickRedirect, true, 70411).isSupported) {
      return;
    }
    // Delegates to checkAndDownload; the callbacks and DownloadListener reach it this way.
    it.checkAndDownload();
  }


  protected InfoStickerNewViewModel() {
    super(null);
  }
}
