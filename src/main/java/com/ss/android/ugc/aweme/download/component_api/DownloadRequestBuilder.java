/*
 * Holds the settings of one download as public mutable fields, which callers fill in through
 * chained setters that store their argument unchecked and return this builder. Subclasses supply
 * getTypeId and getRequestCode and must pass a context and a download name to the constructor,
 * which sets only those two fields. Other code reads the fields directly; for example,
 * DownloadListenerHelper takes downloadId and the three z listeners from here. configureDownload
 * and setFileTarget fill the wifi, file name, default-name, tag and callback fields in one call.
 */
package com.ss.android.ugc.aweme.download.component_api;

import android.content.Context;
import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.depend.o;
import com.ss.android.socialbase.downloader.depend.z;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.ugc.aweme.download.component_api.callback.DownloadResultListener;
import com.ss.android.ugc.aweme.download.component_api.callback.DownloadStateListener;
import com.ss.android.ugc.aweme.download.component_api.handler.ActionBarPanelParams;
import com.ss.android.ugc.aweme.download.component_api.handler.InputView;

import java.util.List;

public abstract class DownloadRequestBuilder {
    /**
     * Static hook handed to PatchProxy.proxy by configureDownload; when the proxy reports
     * isSupported, its result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DownloadResultListener callback;
    public String downloadName;
    public String tag;
    public Context context;
    public String url;
    public String etag;
    /**
     * DownloadListenerHelper registers every listener under this id, so it has to be set before
     * registerListeners runs; it starts at 0.
     */
    public int downloadId;
    public String savePath;
    public FileType fileType;
    public int requestCode;
    public String sourceTag;
    public String title;
    public String description;
    public boolean showNotification;
    public boolean chunked;
    public boolean autoResume;
    public boolean allowResume;
    public boolean overwriteExisting;
    public boolean skipExisting;
    public boolean pausable;
    public boolean silent;
    public boolean wifiOnly;
    public String fileName;
    public boolean defaultName;
    public int connectionCount;
    public int timeoutSeconds;
    public int priority;
    public long totalBytes;
    public List<String> backupUrls;
    public String referrer;
    public String cookie;
    public List<HttpHeader> headers;
    public String mimeHint;
    public boolean redirectEnabled;
    public boolean forceReload;
    public boolean notifyEnabled;
    /**
     * The only field with an initializer; every other flag starts false, every number at 0 and
     * every reference at null.
     */
    public boolean cacheEnabled = true;
    public boolean ignoreSsl;
    public boolean enabled;
    public IDownloadFileUriProvider uriProvider;
    public IDownloadNotificationEventListener notificationListener;
    public InputView inputHandler;
    public ActionBarPanelParams outputHandler;
    public DownloadStateListener stateCallback;
    public Uri fileUri;
    /**
     * DownloadListenerHelper registers each of these three only when it is non-null, so leaving
     * one null simply skips it.
     */
    public z progressListener;
    public z completeListener;
    public z failedListener;
    public o downloadConfig;
    public IRetryDelayTimeCalculator retryDelayCalculator;

    public DownloadRequestBuilder setCompleteListener(z listener) {
        completeListener = listener;
        return this;
    }

    public DownloadRequestBuilder setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
        return this;
    }

    public DownloadRequestBuilder setPausable(boolean pausable) {
        this.pausable = pausable;
        return this;
    }

    public DownloadRequestBuilder setProgressListener(z listener) {
        progressListener = listener;
        return this;
    }

    public DownloadRequestBuilder setMimeHint(String mimeHint) {
        this.mimeHint = mimeHint;
        return this;
    }

    public DownloadRequestBuilder setHeaders(List<HttpHeader> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadRequestBuilder setSkipExisting(boolean skipExisting) {
        this.skipExisting = skipExisting;
        return this;
    }

    /**
     * Unlike the other setters, this returns the stored handler rather than the builder, so it
     * ends a call chain; setInputHandler does the same.
     */
    public ActionBarPanelParams setOutputHandler(ActionBarPanelParams handler) {
        outputHandler = handler;
        return outputHandler;
    }

    public InputView setInputHandler(InputView handler) {
        inputHandler = handler;
        return inputHandler;
    }

    /**
     * Takes the callback before the tag and always calls setFileTarget with defaultName true; e.g.
     * configureDownload(true, "a.mp4", cb, "t") stores wifiOnly true, fileName "a.mp4",
     * defaultName true, tag "t" and callback cb.
     */
    public DownloadRequestBuilder configureDownload(boolean isWifiOnly, String fileName, DownloadResultListener callback, String tag) {
        // The boolean goes to the proxy as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isWifiOnly ? (byte) 1 : (byte) 0), fileName, callback, tag}, this,
                changeQuickRedirect, false, 4563);
        if (result.isSupported) {
            return (DownloadRequestBuilder) result.result;
        }
        return setFileTarget(isWifiOnly, fileName, true, tag, callback);
    }

    public DownloadRequestBuilder(Context context, String downloadName) {
        this.context = context;
        this.downloadName = downloadName;
    }

    /**
     * Overwrites all five fields at once, with null too if null is passed, and returns this
     * builder.
     */
    public DownloadRequestBuilder setFileTarget(boolean wifiOnly, String fileName, boolean defaultName, String tag, DownloadResultListener callback) {
        this.wifiOnly = wifiOnly;
        this.fileName = fileName;
        this.defaultName = defaultName;
        this.callback = callback;
        this.tag = tag;
        return this;
    }

    /**
     * Each subclass defines its own mapping from a FileType to an int.
     */
    public abstract int getTypeId(FileType type);

    public abstract int getRequestCode();
}
