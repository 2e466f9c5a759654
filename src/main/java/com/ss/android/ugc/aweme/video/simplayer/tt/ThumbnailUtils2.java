/*
 * Locates, checks, requests and decodes thumbnail sprite files, one file per DownloadStatus, in
 * the sim player's cache directory. The file name is the hash of the thumbnail url, and callers
 * join it to the cache path. decodeThumbnailRegion cuts one tile from that file by index.
 * createThumbnailCallable and downloadThumbnailIfMissing choose thumbnail info the same way: a
 * model from the player info's options wins over the passed model, and that model's first video
 * thumb wins over the passed DownloadStatus. The callable decodes only files already on disk,
 * while downloadThumbnailIfMissing passes missing files to the config's reportStatus.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.player.sdk.adapter.BitrateInfoExtractor;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.video.config.PlayerConfigManager;
import com.ss.android.ugc.aweme.video.simplayer.thumbnail.ThumbnailResult;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.engine.model.DownloadStatus;
import com.ss.engine.model.VideoModel;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ThumbnailUtils2 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Uses the url's String.hashCode as the name, so equal urls map to the same file. For url "a"
     * the name is "97"; negative hashes give names starting with "-".
     */
    public static String getThumbnailFileName(DownloadStatus downloadStatus) {
        Object[] args = {downloadStatus};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, true, 41686);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return String.valueOf(downloadStatus.url.hashCode());
    }

    /**
     * Returns only the bare file name; callers prepend the cache path and a slash themselves.
     */
    public static String getThumbnailPath(DownloadStatus downloadStatus) {
        Object[] args = {downloadStatus};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, true, 41688);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getThumbnailFileName(downloadStatus);
    }

    /**
     * Parses only the first entry of the video thumbs as a JSON object. Any failure in conversion
     * or parsing is swallowed, and null is returned.
     */
    public static DownloadStatus parseThumbnailInfo(MediaSource simVideo) {
        DownloadStatus downloadStatus = null;
        Object[] args = {simVideo};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, true, 41687);
        if (proxy.isSupported) {
            return (DownloadStatus) proxy.result;
        }
        if (simVideo != null && simVideo.getVideoThumbs() != null && simVideo.getVideoThumbs().size() > 0) {
            try {
                DownloadStatus parsed = new DownloadStatus();
                parsed.parse(new JSONObject(((JsonElement) simVideo.getVideoThumbs().get(0)).toString()));
                downloadStatus = parsed;
            } catch (Throwable ignored) {
                // malformed thumbnail info yields null
            }
        }
        return downloadStatus;
    }

    /**
     * The tile grid is row-major. Index i lands in column i % getValue(5) and row i / getValue(5),
     * scaled by getValue(3) across and getValue(4) down. With values 10, 160 and 90 and i = 23,
     * the rect is left 480, top 180, right 640, bottom 270. Decoder errors yield null.
     */
    public static Bitmap decodeThumbnailRegion(Context context, DownloadStatus downloadStatus, int i) {
        Object[] args = {context, downloadStatus, Integer.valueOf(i)};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, true, 41684);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (context == null || downloadStatus == null) {
            return null;
        }
        // locate the tile for index i in the thumbnail grid
        Rect rect = new Rect();
        rect.left = (i % downloadStatus.getValue(5)) * downloadStatus.getValue(3);
        rect.top = (i / downloadStatus.getValue(5)) * downloadStatus.getValue(4);
        rect.right = rect.left + downloadStatus.getValue(3);
        rect.bottom = rect.top + downloadStatus.getValue(4);
        BitmapRegionDecoder bitmapRegionDecoder = null;
        try {
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(PlayerConfigManager.getInstance().getSimPlayerConfig().getCachePath(context) + "/" + getThumbnailFileName(downloadStatus), false);
            Bitmap decodeRegion = bitmapRegionDecoder.decodeRegion(rect, null);
            // The decoder is recycled once the single region has been decoded or decoding fails.
            return decodeRegion;
        } catch (Exception ignored) {
        } finally {
            if (bitmapRegionDecoder != null) {
                bitmapRegionDecoder.recycle();
            }
        }
        return null;
    }

    /**
     * The model from playerStatus options replaces the videoModel argument, and its first thumb
     * replaces the downloadStatus argument. When the resolved file is absent from the cache
     * directory, the url, file name, cache path and the "legacy_video_thumb" label go to the
     * config's reportStatus.
     */
    public static void downloadThumbnailIfMissing(Player.PlayerInfo playerStatus, VideoModel videoModel, DownloadStatus downloadStatus) {
        Object[] args = {playerStatus, videoModel, downloadStatus};
        if (!PatchProxy.proxy(args, null, patchRedirect, true, 41685).isSupported) {
            if (!(playerStatus == null || playerStatus.options == null)) {
                videoModel = BitrateInfoExtractor.getPlayInfo(playerStatus.options);
            }
            if (!(videoModel == null || videoModel.videoRef == null || videoModel.videoRef.getVideoThumbs() == null || videoModel.videoRef.getVideoThumbs().size() <= 0)) {
                downloadStatus = videoModel.videoRef.getVideoThumbs().get(0);
            }
            if (downloadStatus != null) {
                if (!new File(PlayerConfigManager.getInstance().getSimPlayerConfig().getCachePath(AppContextHolder.getContext()) + "/" + getThumbnailFileName(downloadStatus)).exists()) {
                    PlayerConfigManager.getInstance().getSimPlayerConfig().reportStatus(downloadStatus.url, getThumbnailFileName(downloadStatus), PlayerConfigManager.getInstance().getSimPlayerConfig().getCachePath(AppContextHolder.getContext()), "legacy_video_thumb");
                }
            }
        }
    }

    /**
     * Nothing is resolved until call(). At that point the captured arguments are resolved with the
     * same precedence as downloadThumbnailIfMissing, so changes to playerStatus options between
     * creation and call are seen.
     */
    public static Callable<ThumbnailResult> createThumbnailCallable(final float percent, final Player.PlayerInfo playerStatus, final VideoModel videoModel, final DownloadStatus downloadStatus) {
        Object[] args = {new Float(percent), playerStatus, videoModel, downloadStatus};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, true, 41689);
        if (proxy.isSupported) {
            return (Callable) proxy.result;
        }
        return new Callable<ThumbnailResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public ThumbnailResult call() {
                return compute();
            }

            public ThumbnailResult compute() {
                boolean exists = false;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41683);
                if (proxy.isSupported) {
                    return (ThumbnailResult) proxy.result;
                }
                // An empty result, with no bitmap, is returned when no thumbnail info is found or
                // the file is not cached.
                ThumbnailResult thumbnailResult = new ThumbnailResult();
                VideoModel model;
                if (playerStatus != null && playerStatus.options != null) {
                    model = BitrateInfoExtractor.getPlayInfo(playerStatus.options);
                } else {
                    model = videoModel;
                }
                DownloadStatus thumbInfo = downloadStatus;
                if (model != null && model.videoRef != null && model.videoRef.getVideoThumbs() != null && model.videoRef.getVideoThumbs().size() > 0) {
                    thumbInfo = model.videoRef.getVideoThumbs().get(0);
                }
                if (thumbInfo != null) {
                    int thumbCount = thumbInfo.thumbCount;
                    // percent (0..100) mapped to a thumbnail index, clamped to the last one
                    int index = (int) (percent * 0.01f * ((float) thumbCount));
                    if (index >= thumbCount) {
                        index = thumbCount - 1;
                    }
                    if (new File(PlayerConfigManager.getInstance().getSimPlayerConfig().getCachePath(AppContextHolder.getContext()) + "/" + ThumbnailUtils2.getThumbnailPath(thumbInfo)).exists()) {
                        exists = true;
                    }
                    if (exists) {
                        thumbnailResult.bitmap = ThumbnailUtils2.decodeThumbnailRegion(AppContextHolder.getContext(), thumbInfo, index);
                    }
                }
                return thumbnailResult;
            }
        };
    }
}
