/*
 * A base download listener that forwards each callback it overrides to BaseDownloadListener and
 * then writes one log line for that event through the log service from MusicServiceLocator.
 * Subclasses override the callbacks they need and should call super so the logging still happens.
 * Each override first asks PatchProxy whether the call is handled elsewhere. If it is, the
 * override returns at once and skips both the parent call and the log line.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.depend.BaseDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class MusicDownloadAdapter extends BaseDownloadListener {
    /**
     * The companion has no members of its own and exists only as this static instance.
     */
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Adds a fixed prefix to the event name so every downloader callback shows up under one
     * searchable tag in the log.
     */
    private final void logCallback(String event) {
        // A supported patch takes over the whole method, so nothing is logged in that case.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 57555).isSupported) {
            return;
        }
        // The locator and its log service are looked up again on every call, so the listener never
        // holds a logger reference of its own.
        MusicServiceLocator.getService().provideLogService().log("Music Downloader callback -- " + event);
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        if (PatchProxy.proxy(new Object[]{downloadInfo, baseException}, this, changeQuickRedirect, false, 57558).isSupported) {
            return;
        }
        // The parent callback runs before logging, so the base listener has already seen the event
        // even if the logging call throws.
        super.onFailed(downloadInfo, baseException);
        logCallback("onFailed");
    }

    @Override
    public void onPrepare(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57552).isSupported) {
            return;
        }
        super.onPrepare(downloadInfo);
        logCallback("onPrepare");
    }

    @Override
    public void onRetry(DownloadInfo downloadInfo, BaseException baseException) {
        if (PatchProxy.proxy(new Object[]{downloadInfo, baseException}, this, changeQuickRedirect, false, 57563).isSupported) {
            return;
        }
        // onRetry and onRetryDelay log different event names, so the two retry paths stay
        // distinguishable in the log.
        super.onRetry(downloadInfo, baseException);
        logCallback("onRetry");
    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57562).isSupported) {
            return;
        }
        super.onStart(downloadInfo);
        logCallback("onStart");
    }

    @Override
    public void onRetryDelay(DownloadInfo downloadInfo, BaseException baseException) {
        if (PatchProxy.proxy(new Object[]{downloadInfo, baseException}, this, changeQuickRedirect, false, 57561).isSupported) {
            return;
        }
        super.onRetryDelay(downloadInfo, baseException);
        logCallback("onRetryDelay");
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57559).isSupported) {
            return;
        }
        super.onPause(downloadInfo);
        logCallback("onPause");
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57554).isSupported) {
            return;
        }
        // The parent is notified first; only then is the progress text built.
        super.onProgress(downloadInfo);
        StringBuilder sb = new StringBuilder();
        sb.append("onProgress ");
        // downloadInfo may be null here. In that case StringBuilder appends the text "null"
        // instead of throwing, giving "onProgress null/null". With 512 of 2048 bytes done, the
        // line reads "onProgress 512/2048".
        sb.append(downloadInfo != null ? Long.valueOf(downloadInfo.getCurBytes()) : null);
        sb.append('/');
        // The total is read straight from the totalBytes field, while the current count comes from
        // getCurBytes.
        sb.append(downloadInfo != null ? Long.valueOf(downloadInfo.totalBytes) : null);
        logCallback(sb.toString());
    }

    @Override
    public void onCanceled(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57560).isSupported) {
            return;
        }
        super.onCanceled(downloadInfo);
        logCallback("onCanceled");
    }

    @Override
    public void onFirstStart(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57564).isSupported) {
            return;
        }
        super.onFirstStart(downloadInfo);
        logCallback("onFirstStart");
    }

    @Override
    public void onFirstSuccess(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57553).isSupported) {
            return;
        }
        super.onFirstSuccess(downloadInfo);
        logCallback("onFirstSuccess");
    }

    @Override
    public void onIntercept(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57557).isSupported) {
            return;
        }
        super.onIntercept(downloadInfo);
        logCallback("onIntercept");
    }

    @Override
    public void onSuccessed(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 57556).isSupported) {
            return;
        }
        super.onSuccessed(downloadInfo);
        // The logged text matches the callback name exactly, so a search for "onSuccessed" finds
        // this line.
        logCallback("onSuccessed");
    }
}
