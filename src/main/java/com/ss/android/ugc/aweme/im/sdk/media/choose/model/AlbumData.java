package com.ss.android.ugc.aweme.im.sdk.media.choose.model;

import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One album of the media picker: the media of one folder, or of every folder for the all album.
 * Still images, GIFs and videos are kept apart as the loader sorts them in; the media list joins
 * images and videos, newest first.
 */
public final class AlbumData implements Serializable {
    public static final Companion Companion = new Companion();

    public final String name;
    public final boolean isAllAlbum;
    private final List<MediaItem2> images = new ArrayList<>();
    private final List<MediaItem2> videos = new ArrayList<>();
    private final List<MediaItem2> stillImages = new ArrayList<>();

    public AlbumData(String name) {
        this(name, false);
    }

    private AlbumData(String name, boolean isAllAlbum) {
        this.name = name;
        this.isAllAlbum = isAllAlbum;
    }

    public static final class Companion {
        /**
         * The all album is keyed by the empty name, which no folder can have.
         */
        public AlbumData createAllAlbum() {
            return new AlbumData("", true);
        }
    }

    public List<MediaItem2> getImages() {
        return images;
    }

    public List<MediaItem2> getVideos() {
        return videos;
    }

    public List<MediaItem2> getStillImages() {
        return stillImages;
    }

    public List<MediaItem2> getMediaList() {
        List<MediaItem2> mediaList = new ArrayList<>(images.size() + videos.size());
        mediaList.addAll(images);
        mediaList.addAll(videos);
        Collections.sort(mediaList, new Comparator<MediaItem2>() {
            @Override
            public int compare(MediaItem2 first, MediaItem2 second) {
                return Long.compare(second.getDateModify(), first.getDateModify());
            }
        });
        return mediaList;
    }

    /**
     * A copy that keeps only the media the parameters ask for: still images, GIFs and videos, each
     * as its flag allows.
     */
    public AlbumData filterBy(ChooseParameters parameters) {
        AlbumData album = new AlbumData(name, isAllAlbum);
        boolean stills = parameters.containsType(ChooseParameters.FLAG_IMAGE);
        for (MediaItem2 item : images) {
            if (item.isGif() ? parameters.supportGif() : stills) {
                album.images.add(item);
            }
        }
        if (stills) {
            album.stillImages.addAll(stillImages);
        }
        if (parameters.containsType(ChooseParameters.FLAG_VIDEO)) {
            album.videos.addAll(videos);
        }
        return album;
    }

    public int getCount() {
        return images.size() + videos.size();
    }

    /**
     * The path of the newest item, or null for an empty album.
     */
    public String getCoverPath() {
        List<MediaItem2> mediaList = getMediaList();
        return mediaList.isEmpty() ? null : mediaList.get(0).getFilePath();
    }
}
