// Stand-in for the maker's socialbase downloader SDK (not available): the app downloader. A task is fetched over plain HTTP into its save path on a
// background thread; the id it returns names the task.
package com.ss.android.socialbase.appdownloader;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static d_2 b() {
        return INSTANCE;
    }

    /** Starts the task; returns its id, or 0 when it has no url or save path. */
    public int a(f_2 task) {
        if (task.url == null || task.savePath == null) {
            return 0;
        }
        String name = task.fileName != null ? task.fileName : Uri.parse(task.url).getLastPathSegment();
        File target = new File(task.savePath, name != null ? name : "download");
        int id = (task.url + "|" + target.getAbsolutePath()).hashCode();
        if (target.exists() && !task.overwrite && !task.force) {
            return id;
        }
        List<String> urls = new ArrayList<>();
        urls.add(task.url);
        if (task.backupUrls != null) {
            urls.addAll(task.backupUrls);
        }
        executor.execute(() -> download(urls, task, target));
        return id;
    }

    private static void download(List<String> urls, f_2 task, File target) {
        int attempts = task.retryOnFailure ? Math.max(task.retryCount, 0) + 1 : 1;
        for (String url : urls) {
            for (int i = 0; i < attempts; i++) {
                if (fetch(url, task.cookie, target)) {
                    return;
                }
            }
        }
    }

    private static boolean fetch(String url, String cookie, File target) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
