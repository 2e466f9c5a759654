// Stand-in for the maker's music download module (com.ss.android.ugc.download.music).
// Fetches a music or beat file over HTTP into the music cache and reports to a DownloadCallback:
// onProgress in percent, onComplete with the file path, onSuccess with the exception on failure.
package com.ss.android.ugc.download.music;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.MusicApiException;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.DownloadCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.MusicCachePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MusicDownloader {
    public static final OkHttpClient client = new OkHttpClient();
    public static volatile Call currentCall;

    public final boolean isNotBeatsInfo;
    public final boolean isEnglishBetsInfo;
    public final boolean isPreLoad;
    public final boolean autoCancelPrevDownload;

    public MusicDownloader(boolean isNotBeatsInfo, boolean isEnglishBetsInfo, boolean isPreLoad) {
        this.isNotBeatsInfo = isNotBeatsInfo;
        this.isEnglishBetsInfo = isEnglishBetsInfo;
        this.isPreLoad = isPreLoad;
        this.autoCancelPrevDownload = false;
    }

    public MusicDownloader(boolean autoCancelPrevDownload) {
        this.isNotBeatsInfo = false;
        this.isEnglishBetsInfo = false;
        this.isPreLoad = false;
        this.autoCancelPrevDownload = autoCancelPrevDownload;
    }

    /**
     * Returns false, and starts nothing, when the music has no usable play url.
     */
    public boolean download(MusicBuzModel music, boolean withCache, boolean withBeats, DownloadCallback callback) {
        if (music == null || music.getMusic() == null || !music.isPlayUrlValid()) {
            return false;
        }
        UrlModel playUrl = music.getMusic().getPlayUrl();
        fetch(playUrl.getUrlList().get(0), MusicCachePaths.INSTANCE.getFilePath(playUrl, music.getMusic().getMid()), callback);
        return true;
    }

    public void download(String musicId, UrlModel beatInfo, DownloadCallback callback) {
        if (beatInfo == null || beatInfo.getUrlList() == null || beatInfo.getUrlList().isEmpty()) {
            if (callback != null) {
                callback.onSuccess(new MusicApiException(-1, "no beat url"));
            }
            return;
        }
        fetch(beatInfo.getUrlList().get(0), MusicCachePaths.INSTANCE.getFilePath(beatInfo, musicId), callback);
    }

    public void fetch(String url, final String path, final DownloadCallback callback) {
        if (new File(path).isFile()) {
            if (callback != null) {
                callback.onComplete(path, null);
            }
            return;
        }
        Call previous = currentCall;
        if (this.autoCancelPrevDownload && previous != null) {
            previous.cancel();
        }
        final Call call = client.newCall(new Request.Builder().url(url).build());
        currentCall = call;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(path + ".part");
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new MusicApiException(response.code(), response.message(), call.request().url().toString());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    part.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (callback != null && total > 0) {
                                callback.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    if (!part.renameTo(new File(path))) {
                        throw new IOException("cannot move " + part + " to " + path);
                    }
                    if (callback != null) {
                        callback.onComplete(path, null);
                    }
                } catch (MusicApiException e) {
                    part.delete();
                    if (callback != null) {
                        callback.onSuccess(e);
                    }
                } catch (IOException e) {
                    part.delete();
                    if (callback != null) {
                        callback.onSuccess(new MusicApiException(-1, String.valueOf(e.getMessage()), call.request().url().toString()));
                    }
                } finally {
                    if (currentCall == call) {
                        currentCall = null;
                    }
                }
            }
        }, "music-download").start();
    }
}
