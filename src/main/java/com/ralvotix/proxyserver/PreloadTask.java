/*
 * Fetches the leading bytes of one media file into a ProxyCache folder, resuming from the length
 * already on disk. run may first take the key and urls from a lazy provider, record the derived
 * file name in KeyRegistry and tell the callback. download then tries each url with a Range
 * request, writes the body to the cache file, stores the server's full length in VideoProxyDB and
 * trims the disk cache. afterExecute fires however run ends, and the two byte counters can be read
 * from other threads meanwhile.
 */
package com.ralvotix.proxyserver;

import android.text.TextUtils;

import com.ralvotix.proxyserver.db.ProxyGroup;
import com.ralvotix.proxyserver.db.VideoMeta;
import com.ralvotix.proxyserver.db.VideoProxyDB;
import com.ralvotix.proxyserver.log.Logger;
import com.ralvotix.proxyserver.net.Connection;
import com.ralvotix.proxyserver.util.KeyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads the head of one file into a cache: from the bytes the cache already holds up to
 * preloadSize (the whole file when it is no preload), from the first of its urls that answers.
 */
public class PreloadTask extends BaseTask {

    /**
     * onLazyUrlsProvided is called from run once a lazy key and urls are in place, before any
     * download. afterExecute is called last, even when run returns early or throws.
     */
    public interface Callback {
        void onLazyUrlsProvided(PreloadTask task);

        void afterExecute(PreloadTask task);
    }

    public final ProxyCache cache;
    public final VideoProxyDB videoProxyDB;
    public final List<Connection> connections;
    public final UrlsLazyProvider urlsLazyProvider;
    public final int preloadSize;
    public final Callback callback;
    public final boolean preload;
    /**
     * These start from the builder but run replaces them when a lazy provider answers, hence
     * volatile for readers on other threads.
     */
    public volatile String key;
    public volatile String fileName;
    public volatile UrlsHolder urlsHolder;

    /**
     * downloadedBytes counts only bytes received by this task. cachedBytes is first the length
     * found on disk, then the length written by the end of the copy.
     */
    public final AtomicLong downloadedBytes = new AtomicLong();
    public final AtomicLong cachedBytes = new AtomicLong();

    PreloadTask(Builder builder) {
        this.cache = builder.cache;
        this.videoProxyDB = builder.videoProxyDB;
        this.connections = builder.connections;
        this.urlsLazyProvider = builder.urlsLazyProvider;
        this.preloadSize = builder.preloadSize;
        this.callback = builder.callback;
        this.preload = builder.preload;
        this.key = builder.key;
        this.fileName = builder.fileName;
        this.urlsHolder = builder.urlsHolder;
    }

    /**
     * Gives 1 for an ExternalProxyCache and 0 for any other cache, the group half of a
     * VideoProxyDB row key.
     */
    public int getGroup() {
        return ProxyGroup.toGroup(cache instanceof ExternalProxyCache);
    }

    @Override
    public void run() {
        try {
            // A provider that yields an empty key or no urls ends the task without a download,
            // though the finally block still calls afterExecute.
            if (urlsLazyProvider != null && !isCanceled()) {
                final String lazyKey = urlsLazyProvider.getKey();
                final List<String> urls = urlsLazyProvider.getUrls();
                if (TextUtils.isEmpty(lazyKey) || urls == null || urls.isEmpty()) {
                    return;
                }
                key = lazyKey;
                // The file name is the key's MD5 in 32 hex digits, and KeyRegistry keeps the
                // pairing.
                fileName = KeyUtils.toFileName(lazyKey);
                KeyRegistry.getInstance().put(lazyKey, fileName);
                urlsHolder = new UrlsHolder(urls);
                if (callback != null) {
                    callback.onLazyUrlsProvided(this);
                }
            }
            // Without urls from either the builder or the provider, nothing is fetched.
            if (urlsHolder != null) {
                download();
            }
        } finally {
            if (callback != null) {
                callback.afterExecute(this);
            }
        }
    }

    private void download() {
        final File file = new File(cache.diskCache.dir, fileName);
        // A preload stops at preloadSize bytes; a full download has no upper bound.
        final long limit = preload ? preloadSize : Long.MAX_VALUE;
        // A missing file has length 0, so the download starts at byte 0.
        final long start = file.length();
        cachedBytes.set(start);
        final VideoMeta meta = videoProxyDB != null ? videoProxyDB.query(fileName, getGroup()) : null;
        // With limit 524288, a 600000-byte file returns at once; so does a 300000-byte file whose
        // stored full length is 300000.
        if (start >= limit || (meta != null && start >= meta.contentLength)) {
            return;
        }
        final PreloadManager manager = PreloadManager.getInstance();
        // Urls are tried in order. An HTTP error or an IOException moves on to the next one, and
        // the first response whose body copies without IOException ends the method.
        for (String url : urlsHolder.urls) {
            if (isCanceled()) {
                return;
            }
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout((int) manager.connectTimeout);
                conn.setReadTimeout((int) manager.readTimeout);
                if (connections != null) {
                    for (Connection connection : connections) {
                        conn.setRequestProperty(connection.name, connection.value);
                    }
                }
                // E.g. start 100000 and limit 524288 give "bytes=100000-524287"; start 0 with no
                // limit gives "bytes=0-".
                conn.setRequestProperty("Range", "bytes=" + start + "-" + (limit == Long.MAX_VALUE ? "" : String.valueOf(limit - 1)));
                final int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    Logger.error("TAG_PROXY_Preloader", "preload " + key + ", http " + code + " from " + url);
                    continue;
                }
                // Only 206 means the range was honoured, so the file is appended. A 200 resends
                // the file from byte 0, so the file is overwritten and counting restarts at 0.
                final boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                // The full length comes from the Content-Range total for 206 and from
                // Content-Length for 200. An unknown length of -1 or 0 is not stored.
                final long total = append ? totalOf(conn.getHeaderField("Content-Range")) : conn.getContentLengthLong();
                if (total > 0 && videoProxyDB != null) {
                    videoProxyDB.put(new VideoMeta(fileName, getGroup(), total));
                }
                long written = append ? start : 0;
                final byte[] buffer = new byte[8192];
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    int n;
                    // Each read is capped at limit - written, so the file never grows past limit.
                    // The loop also stops on cancel or at the end of the stream.
                    while (written < limit && !isCanceled()
                            && (n = in.read(buffer, 0, (int) Math.min(buffer.length, limit - written))) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                        downloadedBytes.addAndGet(n);
                    }
                }
                // E.g. 100000 bytes resumed plus 424288 read gives 524288.
                cachedBytes.set(written);
                // Trimming may delete other files in the folder once they pass maxSize.
                cache.diskCache.trimToSize();
                return;
            } catch (IOException e) {
                // The partly written file stays in place, so a later run resumes from its length.
                Logger.error("TAG_PROXY_Preloader", "preload " + key + " from " + url + " failed: " + e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /** The full length in a Content-Range header ("bytes 0-99/1234"), or -1 when it gives none. */
    private static long totalOf(String contentRange) {
        if (contentRange == null) {
            return -1;
        }
        try {
            return Long.parseLong(contentRange.substring(contentRange.lastIndexOf('/') + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Unset fields stay null, 0 or false. With preload true and preloadSize left at 0, start >=
     * limit always holds, so download returns at once.
     */
    public static class Builder {
        ProxyCache cache;
        VideoProxyDB videoProxyDB;
        String key;
        String fileName;
        UrlsHolder urlsHolder;
        List<Connection> connections;
        UrlsLazyProvider urlsLazyProvider;
        int preloadSize;
        Callback callback;
        boolean preload;

        public Builder setCache(ProxyCache cache) {
            this.cache = cache;
            return this;
        }

        public Builder setVideoProxyDB(VideoProxyDB videoProxyDB) {
            this.videoProxyDB = videoProxyDB;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setUrlsHolder(UrlsHolder urlsHolder) {
            this.urlsHolder = urlsHolder;
            return this;
        }

        public Builder setConnections(List<Connection> connections) {
            this.connections = connections;
            return this;
        }

        public Builder setUrlsLazyProvider(UrlsLazyProvider urlsLazyProvider) {
            this.urlsLazyProvider = urlsLazyProvider;
            return this;
        }

        public Builder setPreloadSize(int preloadSize) {
            this.preloadSize = preloadSize;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        /**
         * The task copies each field, so setter calls after build do not reach it.
         */
        public PreloadTask build() {
            return new PreloadTask(this);
        }
    }
}
