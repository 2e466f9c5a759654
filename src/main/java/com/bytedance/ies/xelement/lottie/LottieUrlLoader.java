/*
 * Downloads a Lottie animation from a URL into the app cache and wraps the download in an
 * asynchronous LottieTask. When a LoaderConfig is given, its stream for the URL is used; otherwise
 * a plain HTTP GET is made. fetch runs on the task's executor. It returns a LottieResult holding
 * either the cached File or an IllegalArgumentException that describes the failure. IOExceptions
 * it throws reach the task as failures.
 */
package com.bytedance.ies.xelement.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;
import com.bytedance.ies.xelement.resource.LoaderConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class LottieUrlLoader {
    public final Context context;
    public final String url;
    public final LoaderConfig headerProvider;

    public static LottieTask<File> fetchTask(
            Context context,
            String url,
            LoaderConfig headerProvider
    ) {
        // Returns null instead of throwing when building the loader or the task fails, so callers
        // must check for null.
        try {
            return new LottieUrlLoader(context, url, headerProvider).createTask();
        } catch (Exception e) {
            String message = "Unable to fetch " + url + ". Failed with " + e.toString();
        }
        return null;
    }

    public LottieUrlLoader(Context context, String url, LoaderConfig headerProvider) {
        // Keeps the application context, which also supplies the cache directory for writeToCache.
        this.context = context.getApplicationContext();
        this.url = url;
        this.headerProvider = headerProvider;
    }

    private LottieTask<File> createTask() {
        Callable<LottieResult<File>> loader = new Callable<LottieResult<File>>() {
            @Override
            public LottieResult<File> call() throws IOException {
                return fetch();
            }
        };

        // The one-argument constructor does not block, so fetch runs on the task's executor rather
        // than on the caller's thread.
        return new LottieTask<>(loader);
    }

    public LottieResult<File> fetch() throws IOException {
        // A LoaderConfig replaces the HTTP path entirely. Any exception from it or from writing
        // the file becomes a failure result rather than being thrown.
        if (headerProvider != null) {
            try {
                File file = writeToCache(headerProvider.openStream(url), FileExtension.JSON);
                return new LottieResult<>(file);
            } catch (Exception e) {
                e.printStackTrace();
                String message = "Unable to fetch " + url;
                return new LottieResult<>(new IllegalArgumentException(message));
            }
        } else {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setRequestMethod("GET");
                conn.connect();
                InputStream inputStream;
                // Success needs both no error stream and status 200. For example, a 204 with no
                // error stream takes the else branch with a null stream and fails with "Failed
                // with 204".
                if (conn.getErrorStream() == null && conn.getResponseCode() == 200) {
                    FileExtension fileExtension;
                    String contentType = conn.getContentType();
                    // Every content type is cached as JSON.
                    switch (contentType == null ? "" : contentType) {
                        default:
                            fileExtension = FileExtension.JSON;
                            break;
                    }
                    File file = writeToCache(conn.getInputStream(), fileExtension);
                    return new LottieResult<>(file);
                } else {
                    inputStream = conn.getErrorStream();
                }
                // Collects the error body line by line into the message. With no error stream the
                // message carries only the status code.
                StringBuilder error = new StringBuilder();
                if (inputStream != null) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
                    try {
                        String line;
                        while ((line = r.readLine()) != null) {
                            error.append(line).append('\n');
                        }
                    } finally {
                        r.close();
                    }
                }
                String message = "Unable to fetch " + url + ". Failed with " + conn.getResponseCode() + "\n" + error;
                return new LottieResult<>(new IllegalArgumentException(message));
            } finally {
                // Disconnects on every exit, including success, after writeToCache has already
                // closed the body stream.
                conn.disconnect();
            }
        }
    }

    public static String buildCacheFileName(String url, FileExtension extension) {
        return "lynx_lottie_" + url.replaceAll("\\W+", "") + extension.extension;
    }

    private File writeToCache(
            InputStream body, FileExtension extension
    ) throws IOException {
        String filename = buildCacheFileName(url, extension);
        File cacheDir = context.getCacheDir();
        // FileOutputStream truncates an existing file, so fetching the same URL again overwrites
        // the cached copy.
        File file = new File(cacheDir, filename);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1. The nested finally blocks close the
                // output and then the body, even if copying fails.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = body.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            body.close();
        }
        return file;
    }
}
