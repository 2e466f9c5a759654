/*
 * Subclasses set key, fileName, urlModel and downloadDir before the task runs. run() walks the url
 * list, skips the work when the target file is already saved, and streams the response through
 * save(). The three on* helpers post each event to the main looper and read downloadListener only
 * when it is delivered, so clearing the listener before delivery silences the event. finish() is
 * left for subclasses to call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.KeyedRunnable;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * A download run on a queue's worker thread: the urls of urlModel are tried in turn, and the
 * first that answers is saved to getDownloadFilePath(getDownloadDir()). The listener hears the
 * start, progress and result on the main thread.
 */
public abstract class BaseDownloadTask extends KeyedRunnable {
    /**
     * One handler for all tasks, bound to the main looper, so listeners are always called on the
     * main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String fileName;
    public UrlModel urlModel;
    public String downloadDir;
    /**
     * Volatile because the worker thread reads it while other threads may clear it; null means
     * nobody hears the events.
     */
    public volatile DownloadCallbacks.DownloadListener downloadListener;

    public static String generateKey(String url) {
        return Md5Utils.md5String(url);
    }

    public void setDownloadListener(DownloadCallbacks.DownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Ignores the url and returns the fixed fileName.
     */
    public String getFileName(String downloadUrl) {
        return fileName;
    }

    /**
     * The url is not used: the check is only whether the target file exists, so once one url has
     * been saved, every url of the model counts as done.
     */
    public boolean isDownloaded(String downloadUrl) {
        return new File(getDownloadFilePath(getDownloadDir())).exists();
    }

    /**
     * Example: dir "/files/im_media" and fileName "abc" give "/files/im_media/abc".
     */
    public String getDownloadFilePath(String downloadDir) {
        return downloadDir + "/" + fileName;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    /** Leaves the queue's map, so the same url can be asked for again. */
    public void finish() {
        removeFromMap();
    }

    public void onSuccess(final String url, final UrlModel model) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read once into a local, so a listener cleared between the null check and the
                // call is never dereferenced.
                DownloadCallbacks.DownloadListener listener = downloadListener;
                if (listener != null) {
                    listener.onSuccess(url, model);
                }
            }
        });
    }

    public void onError(final Throwable throwable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadCallbacks.DownloadListener listener = downloadListener;
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        });
    }

    private void onProgress(final String url, final double progress, final boolean start) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadCallbacks.DownloadListener listener = downloadListener;
                if (listener != null) {
                    if (start) {
                        listener.onStart(url);
                    } else {
                        listener.onProgress(progress);
                    }
                }
            }
        });
    }

    @Override
    public void run() {
        // A missing model or an empty list fails at once with an IOException.
        List<String> urls = urlModel != null ? urlModel.getUrlList() : null;
        if (urls == null || urls.isEmpty()) {
            onError(new IOException("no url to download"));
            return;
        }
        IOException lastError = null;
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // A file already on disk succeeds with no connection and no start event.
            if (isDownloaded(url)) {
                onSuccess(url, urlModel);
                return;
            }
            onProgress(url, 0, true);
            try {
                save(url, new File(getDownloadFilePath(getDownloadDir())));
                onSuccess(url, urlModel);
                return;
            } catch (IOException e) {
                // Keeps only the latest failure and moves on to the next url; onError gets it
                // after all urls have failed, or gets a generic error if every entry was blank.
                lastError = e;
            }
        }
        onError(lastError != null ? lastError : new IOException("no url to download"));
    }

    /** Writes to a temporary file first, so a broken download leaves no file behind. */
    private void save(String url, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200 to 299 fails this url; for example 404 / 100 = 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // The length is -1 when the server sends none; then no progress is posted, only the
            // start and the result.
            long total = connection.getContentLength();
            long done = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Percent from 0 to 100, posted once per buffer read; for example 4096 of
                        // 16384 bytes gives 25.0.
                        onProgress(url, done * 100.0 / total, false);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        // The rename makes the target appear only once it is complete, which isDownloaded depends
        // on; a failed rename fails this url.
        if (!temp.renameTo(target)) {
            throw new IOException("cannot move " + temp + " to " + target);
        }
    }
}
