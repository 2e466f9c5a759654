/*
 * Wraps a DownloadCallback so that each download event reads the clock and then forwards to the
 * wrapped delegate, which may be null. Factory.create takes the music id, a printable form of the
 * play URL and one segment of the play URI from a MusicBuzModel, and stores them with a source
 * string on the wrapper. Each method first offers the call to the PatchProxy redirector. When a
 * patch reports isSupported, the method returns early, or returns the patched result.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.callback;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.MusicApiException;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.DownloadCallback;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TimedMusicCallback implements DownloadCallback {
    /**
     * Shared stateless factory; FACTORY.create builds a wrapper from a MusicBuzModel instead of
     * the caller filling the five constructor arguments by hand.
     */
    public static final Factory FACTORY = new Factory();
    public static ChangeQuickRedirect redirector;
    public final DownloadCallback delegate;
    public final String filePath;
    public final String musicId;
    public final String playUrl;
    public final String source;
    /**
     * Starts at 0 and is assigned only in onCancel, where it takes the time of the cancel event.
     */
    public long startTime;

    @Override
    public final void onComplete(String str, VideoModel2 videoModel2) {
        if (PatchProxy.proxy(new Object[]{str, videoModel2}, this, redirector, false, 57710).isSupported) {
            return;
        }
        System.currentTimeMillis();
        // Each forwarding method copies delegate into a local and null-checks it, so a wrapper
        // built without a delegate absorbs events without error.
        DownloadCallback downloadCallback = this.delegate;
        if (downloadCallback != null) {
            downloadCallback.onComplete(str, videoModel2);
        }
    }

    @Override
    public final void onSuccess(MusicApiException musicApiException) {
        if (PatchProxy.proxy(new Object[]{musicApiException}, this, redirector, false, 57707).isSupported) {
            return;
        }
        System.currentTimeMillis();
        DownloadCallback downloadCallback = this.delegate;
        if (downloadCallback != null) {
            downloadCallback.onSuccess(musicApiException);
        }
    }

    @Override
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 57711).isSupported) {
            return;
        }
        System.currentTimeMillis();
        DownloadCallback downloadCallback = this.delegate;
        if (downloadCallback != null) {
            downloadCallback.onStart();
        }
    }

    @Override
    public final void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 57705).isSupported) {
            return;
        }
        this.startTime = System.currentTimeMillis();
        DownloadCallback downloadCallback = this.delegate;
        if (downloadCallback != null) {
            downloadCallback.onCancel();
        }
    }

    @Override
    public final void onProgress(int i) {
        // Progress events are passed through without reading the clock.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 57709).isSupported) {
            return;
        }
        DownloadCallback downloadCallback = this.delegate;
        if (downloadCallback != null) {
            downloadCallback.onProgress(i);
        }
    }

    /**
     * Argument order is musicId, playUrl, filePath, delegate, source; Factory.create fills
     * filePath from a segment of the play URI, not from a local path.
     */
    public TimedMusicCallback(String str, String str2, String str3, DownloadCallback downloadCallback, String str4) {
        this.musicId = str;
        this.playUrl = str2;
        this.filePath = str3;
        this.delegate = downloadCallback;
        this.source = str4;
    }

    public static final class Factory {
        public static ChangeQuickRedirect redirector;

        private final String urlToString(UrlModel urlModel) {
            String str = "";
            PatchProxyResult result = PatchProxy.proxy(new Object[]{urlModel}, this, redirector, false, 57701);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Gives "UrlModel: " followed by the model's URL list concatenated as a string, or ""
            // for a null model; no other field of the model is used.
            return urlModel != null ? "UrlModel: " + urlModel.getUrlList() : str;
        }

        // Returns the third "/"-separated segment, or "" when there is none.
        private final String lastPathSegment(String str) {
            String str2 = "";
            List parts;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, redirector, false, 57703);
            if (result.isSupported) {
                return (String) result.result;
            }
            // A null input gives "". Otherwise the string is split on every "/" with no limit and
            // index 2 is taken. For example, "a/bc/def/g" gives "def", while "a/bc" has only two
            // parts and gives "".
            if (!(str == null || (parts = StringsKt.split(str, new String[]{"/"}, false, 0)) == null)) {
                String segment = (String) CollectionsKt.getOrNull(parts, 2);
                if (segment != null) {
                    return segment;
                }
            }
            return str2;
        }

        public final DownloadCallback create(MusicBuzModel musicBuzModel, DownloadCallback downloadCallback, String str) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{musicBuzModel, downloadCallback, str}, this, redirector, false, 57702);
            if (result.isSupported) {
                return (DownloadCallback) result.result;
            }
            // Needs a model whose getMusic() and getPlayUrl() are non-null: urlToString accepts a
            // null UrlModel, but the getPlayUrl().getUri() call below dereferences it directly and
            // would throw.
            String mid = musicBuzModel.getMusic().getMid();
            String urlToString = urlToString(musicBuzModel.getMusic().getPlayUrl());
            String uri = lastPathSegment(musicBuzModel.getMusic().getPlayUrl().getUri());
            return new TimedMusicCallback(mid, urlToString, uri, downloadCallback, str);
        }
    }
}
