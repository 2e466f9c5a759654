/*
 * Reads images and videos from the device media store through BdMediaQuery and turns each row into
 * a MediaItem2, optionally grouped into albums. loadImages and loadVideos delegate to queryImages
 * and queryVideos. loadAllMedia merges both lists, sorts them newest-modified first and trims the
 * result to the limit. loadImageFolders and loadMediaFolders pass their lists to groupByFolder,
 * which keys each item by getFolderName. Nothing is cached between calls, so each call queries the
 * store again.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.query;

import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import bytedance.io.BdMediaItem;
import bytedance.io.BdMediaQuery;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 媒体加载器
 */
public final class MediaLoader {
    public static final MediaLoader INSTANCE = new MediaLoader();

    public static final String[] imageProjection = {
            "_id",
            "_data",
            "date_added",
            "date_modified",
            "width", "height",
            "mime_type",
            "_data",
            "_size"
    };
    public static final String[] videoProjection = {
            "_id",
            "_data",
            "date_added",
            "date_modified",
            "width",
            "height",
            "mime_type",
            "duration",
            "_size",
            "_data"
    };

    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * Exact, case-sensitive allowlist checked in queryImages; a row whose MIME type is absent from
     * it, such as "image/JPEG" or "image/bmp", is dropped.
     */
    public static final String[] supportedMimeTypes = {
            "image/jpeg",
            "image/png",
            "image/gif",
            "image/heic",
            "image/jpg",
            "image/webp",
    };
    /**
     * queryImages compares against this by equality, both to drop GIFs when includeGif is false
     * and to tag the GIFs it keeps with type 2.
     */
    public static String gifMimeType = "image/gif";

    public static final List<MediaItem2> loadImages(final ImageQueryParams query, final int limit) {
        ImSaasHelper.markLogicModify("加载图像全走新逻辑");
        return queryImages(query, limit);
    }

    public static final List<MediaItem2> loadVideos(final VideoQueryParams videoQuery, final int limit) {
        ImSaasHelper.markLogicModify("加载视频全走新逻辑");
        return queryVideos(videoQuery, limit);
    }

    /**
     * Each query gets the full limit, so up to twice the limit is merged before trimming: with
     * limit 50, 50 images and 30 videos give 80 items, which are sorted before the first 50 are
     * kept.
     */
    public static final List<MediaItem2> loadAllMedia(final ImageQueryParams imageQueryParams, final VideoQueryParams videoQueryParams, final int limit) {
        List<MediaItem2> result = new ArrayList<>();
        result.addAll(loadImages(imageQueryParams, limit));
        result.addAll(loadVideos(videoQueryParams, limit));
        if (result.size() > 1) {
            // newest modification first
            CollectionsKt.sortWith(result, new Comparator<MediaItem2>() {
                @Override
                public final int compare(MediaItem2 first, MediaItem2 second) {
                    return ComparisonsKt.compareValues(Long.valueOf(second.getDateModify()),
                            Long.valueOf(first.getDateModify()));
                }
            });
        }
        if (result.size() < limit) {
            return result;
        }
        // subList returns a view backed by result, not a copy.
        return result.subList(0, limit);
    }

    public static final List<AlbumData> loadImageFolders(ImageQueryParams query,
                                                         int limit) {
        return INSTANCE.groupByFolder(loadImages(query, limit));
    }

    public static final List<AlbumData> loadMediaFolders(ImageQueryParams imageQueryParams,
                                                         VideoQueryParams videoQueryParams, int limit) {
        // Unlike loadAllMedia, the merged list is neither sorted nor trimmed, so the albums may
        // hold up to twice the limit.
        List<MediaItem2> result = new ArrayList<>();
        result.addAll(loadImages(imageQueryParams, limit));
        result.addAll(loadVideos(videoQueryParams, limit));
        return INSTANCE.groupByFolder(result);
    }

    /**
     * Returns the All album first, then one album per folder in order of first appearance, since
     * LinkedHashMap keeps insertion order. An empty input gives an empty list with no All album.
     */
    private List<AlbumData> groupByFolder(final List<MediaItem2> mediaList) {
        if (mediaList.isEmpty()) {
            return new ArrayList<>();
        }

        List<AlbumData> folders = new ArrayList<>();
        Map<String, AlbumData> groupMedaItemMap = new LinkedHashMap<>();
        AlbumData allAlbum = AlbumData.Companion.createAllAlbum();
        groupMedaItemMap.put(allAlbum.name, allAlbum);
        for (MediaItem2 mediaItem : mediaList) {
            String albumName = getFolderName(mediaItem);
            // Items with a blank folder name are left out of every album, the All album included.
            if (albumName.length() == 0 || StringsKt.isBlank((CharSequence) albumName)) {
                continue;
            }
            AlbumData album = groupMedaItemMap.get(albumName);
            if (album == null) {
                album = new AlbumData(albumName);
            }
            // Videos go to videos, still images to both images and stillImages, and GIFs to images
            // only.
            if (mediaItem.isVideo()) {
                album.getVideos().add(mediaItem);
                allAlbum.getVideos().add(mediaItem);
            } else if (mediaItem.isImage()) {
                album.getImages().add(mediaItem);
                // 添加到全部图片
                allAlbum.getImages().add(mediaItem);
                album.getStillImages().add(mediaItem);
                allAlbum.getStillImages().add(mediaItem);
            } else if (mediaItem.isGif()) {
                album.getImages().add(mediaItem);
                // 添加到全部图片
                allAlbum.getImages().add(mediaItem);
            }
            // This runs for every item that has a folder name. An item of none of the three types
            // therefore still creates its folder's album, possibly an empty one.
            groupMedaItemMap.put(albumName, album);
        }
        Iterator<Map.Entry<String, AlbumData>> it = groupMedaItemMap.entrySet().iterator();
        while (it.hasNext()) {
            folders.add(it.next().getValue());
        }
        return folders;
    }

    /**
     * Absolute paths use the parent directory: "/sdcard/DCIM/Camera/a.jpg" gives "Camera". Other
     * items use the last segment of the relative path, so "DCIM/Camera/" gives "Camera". The
     * result is "0" when the relative path is empty or null.
     */
    private final String getFolderName(final MediaItem2 mediaItem) {
        String result;
        if (FileUtils.isAbsolutePath(mediaItem.getFilePath())) {
            String path = mediaItem.getFilePath();
            if (path != null) {
                List<String> pathSegments = StringsKt.split(path, new String[]{File.separator}, false, 0);
                // A path with a single segment has no parent, so it yields an empty name that
                // groupByFolder skips.
                if (pathSegments.size() < 2) {
                    return "";
                }
                result = pathSegments.get(pathSegments.size() - 2);
                return result;
            } else {
                return "";
            }

        } else {
            if (TextUtils.isEmpty(mediaItem.getRelativePath())) {
                result = "0";
            } else {
                String relativePath = mediaItem.getRelativePath();
                if (StringsKt.endsWith(relativePath, "/", false)) {
                    // drop the trailing slash
                    mediaItem.setRelativePath(relativePath.substring(0, relativePath.length() - 1));
                }

                String trimmedPath = mediaItem.getRelativePath();
                if (trimmedPath != null) {
                    List<String> pathSegments = StringsKt.split(trimmedPath, new String[]{File.separator}, false, 0);
                    if (pathSegments.isEmpty()) {
                        result = "0";
                    } else {
                        result = pathSegments.get(pathSegments.size() - 1);
                    }
                } else {
                    result = "0";
                }
            }
        }
        return result;
    }

    public static final List<MediaItem2> queryVideos(VideoQueryParams videoQuery, int limit) {
        List<MediaItem2> result = new ArrayList<>();
        String[] selectionArgs = { String.valueOf(videoQuery.minDuration), String.valueOf(videoQuery.maxDuration), String.valueOf(videoQuery.maxSize) };

        // The arguments bind in order to the three placeholders: duration at least minDuration,
        // duration at most maxDuration, and size at most maxSize. The store sorts newest-modified
        // first and caps the row count at limit.
        BdMediaItem[] items = BdMediaQuery.queryVideos(AppContextManager.INSTANCE.getApplicationContext(), "duration >= ? and duration <= ? and _size <= ?", selectionArgs, "date_modified DESC", limit, 0);
        for (BdMediaItem item : items) {
            long dbId = item.getId();
            MediaItem2 mediaItem = new MediaItem2(dbId);
            // Type 1 is set for every video row; queryImages uses 2 for GIFs and 0 for other
            // images.
            mediaItem.setType(1);
            mediaItem.setFilePath(item.getUri().toString());
            mediaItem.setRelativePath(item.getRelativePath());
            mediaItem.setDate(item.getDateAdded());
            mediaItem.setDateModify(item.getModify());
            mediaItem.setWidth(item.getWidth());
            mediaItem.setHeight(item.getHeight());
            mediaItem.setMimeType(item.getMimeType());
            mediaItem.setDuration(item.getDuration());
            mediaItem.setFileSize(item.getFileSize());
            // The item's content URI doubles as its thumbnail source, as it also does for images.
            mediaItem.setThumbnail(item.getUri().toString());
            result.add(mediaItem);
        }
        return result;
    }

    public static final List<MediaItem2> queryImages(ImageQueryParams query, int limit) {
        List<MediaItem2> result = new ArrayList<>();

        // No selection is passed, so filtering happens after the store applies limit. The result
        // can therefore hold fewer than limit items even when more matching images exist.
        BdMediaItem[] items = BdMediaQuery.queryImages(AppContextManager.INSTANCE.getApplicationContext(), null, null, "date_modified DESC", limit, 0);

        for (BdMediaItem item : items) {
            String mimeType = item.getMimeType();
            // skip empty files, unsupported types and GIFs when they are not wanted
            if (item.getFileSize() <= 0L || !ArraysKt.contains(supportedMimeTypes, mimeType)
                    || (!query.includeGif && Intrinsics.areEqual((Object) mimeType, (Object) gifMimeType))) {
                continue;
            }
            long dbId = item.getId();
            MediaItem2 mediaItem = new MediaItem2(dbId);
            mediaItem.setType(Intrinsics.areEqual((Object) mimeType, (Object) gifMimeType) ? 2 : 0);
            mediaItem.setFilePath(item.getUri().toString());
            mediaItem.setRelativePath(item.getRelativePath());
            mediaItem.setDate(item.getDateAdded());
            mediaItem.setDateModify(item.getModify());
            mediaItem.setWidth(item.getWidth());
            mediaItem.setHeight(item.getHeight());
            mediaItem.setMimeType(mimeType);
            mediaItem.setThumbnail(item.getUri().toString());
            result.add(mediaItem);
        }
        return result;
    }
}
