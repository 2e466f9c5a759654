/*
 * Downloads queued sticker effects one at a time while the panel is shown and the network check
 * passes. tryStartDownload checks the guards, raises the downloading flag and calls downloadNext,
 * which polls the queue and subscribes to the downloader on an IO thread with results delivered on
 * the main thread. A finished, failed or errored download clears the flag and re-enters through
 * resumeDownloads, which the network listener also calls. onCleared empties the queue, disposes
 * in-flight subscriptions and unregisters that listener.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkChecker;
import com.ss.android.ugc.aweme.shortvideo.network.NetworkStateMonitor;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.infosticker.state.CategoryDownloader;
import com.ss.android.ugc.tools.infosticker.state.InfoStickerDownloadEvent;
import com.ss.android.ugc.tools.infosticker.state.InfoStickerState;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Metadata;

@Metadata
public final class InfoStickerViewModel extends HumbleViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean shown;
    /**
     * True while a download is in flight; it keeps a second chain from starting, so at most one
     * effect downloads at a time.
     */
    public boolean downloading;
    public Context context;
    public LinkedBlockingQueue<Effect> effectQueue;
    public CompositeDisposable disposable;
    public CategoryDownloader effectHandler;
    public RecordStateListener stateListener;

    public boolean isShown() {
        return shown;
    }

    private final void tryStartDownload() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,70196).isSupported) {
            return;
        }
        // Once the view model reports itself destroyed, no new download starts even if a callback
        // arrives late.
        if(isDestroyed()) {
            return;
        }
        if(isShown() && !downloading && NetworkChecker.check(context)) {
            downloading = true;
            downloadNext();
        }
    }
    
    @Override
    public void onCleared() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,70194).isSupported) {
            return;
        }
        {
            effectQueue.clear();
            disposable.dispose();
            NetworkStateMonitor.removeListener(stateListener);
            return;
        }
    }
    
    private final void downloadNext() {
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,70197).isSupported) {
            return;
        }
        // Example: with A and B queued, A is taken here; when A ends, the flag drops and this runs
        // again for B; after B, poll returns null, the flag is cleared and the chain stops until
        // resumeDownloads is called.
        Effect effect = effectQueue.poll();
        if(effect == null) {
            downloading = false;
            return;
        }
        // Download work runs on the IO scheduler while events come back on the main thread, so the
        // callbacks below update the flag there.
        Disposable subscription = effectHandler.download(effect, false).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void accept(Object value) {
                {
                    handleEvent((InfoStickerDownloadEvent) value);
                }
            }
            
            public final void handleEvent(InfoStickerDownloadEvent event) {
                if(PatchProxy.proxy(new Object[] {event},this, changeQuickRedirect,false,70191).isSupported) {
                    return;
                }
                // Other event states are ignored; only success or failure ends this effect and
                // moves on to the next.
                if(event.info.state == InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS
                        || event.info.state == InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED) {
                    downloading = false;
                    resumeDownloads(InfoStickerViewModel.this);
                }
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void accept(Object value) {
                {
                    handleError((Throwable) value);
                }
            }
            
            public final void handleError(Throwable error) {
                if(PatchProxy.proxy(new Object[] {error},this, changeQuickRedirect,false,70192).isSupported) {
                    return;
                }
                // An error is handled like a failed download: the chain moves on to the next
                // queued effect instead of stopping.
                downloading = false;
                resumeDownloads(InfoStickerViewModel.this);
            }
        });
        // Tracking the subscription lets onCleared cancel a download still in flight.
        disposable.add(subscription);
    }
    
    /**
     * Used by the download callbacks and the network listener; it goes through tryStartDownload,
     * so every guard still applies.
     */
    public static final void resumeDownloads(InfoStickerViewModel model) {
        if(PatchProxy.proxy(new Object[] {model},null, changeQuickRedirect,true,70195).isSupported) {
            return;
        }
        model.tryStartDownload();
    }

    protected InfoStickerViewModel() {
        super(null);
    }
}
