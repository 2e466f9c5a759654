// Stand-in for the maker's socialbase downloader SDK (not available): downloads one URL into a
// file over HttpURLConnection on a thread of its own, trying again up to the retry count, and
// reports progress, success or failure to the listener.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.DownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    private final DownloadInfo info = new DownloadInfo();
    private int retryCount;
    private DownloadListener listener;

    private Downloader(Context context) {
    }

    public static Downloader with(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        info.url = url;
        return this;
    }

    public Downloader name(String name) {
        info.name = name;
        return this;
    }

    public Downloader savePath(String savePath) {
        info.savePath = savePath;
        return this;
    }

    public Downloader retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public Downloader listener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException last = null;
                for (int attempt = 0; attempt <= retryCount; attempt++) {
                    try {
                        fetch();
                        if (listener != null) {
                            listener.onSuccess(info);
                        }
                        return;
                    } catch (IOException e) {
                        last = e;
                    }
                }
                if (listener != null) {
                    listener.onFailed(info, new BaseException(1000, last));
                }
            }
        }, "Downloader").start();
    }

    private void fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            info.totalBytes = connection.getContentLength();
            info.setCurBytes(0);
            File file = new File(info.savePath, info.name);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.setCurBytes(info.getCurBytes() + read);
                    if (listener != null) {
                        listener.onProgress(info);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
