/*
 * Hands out one cursor page parser per media type, creating it on first request and reusing it
 * afterwards. Image and video parsers both receive the same two include flags given to the
 * constructor.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.PageParser;
import com.bytedance.creativex.mediaimport.repository.internal.ParserFactory;
import com.bytedance.creativex.mediaimport.repository.internal.cursor.ImageCursorParser;
import com.bytedance.creativex.mediaimport.repository.internal.cursor.VideoCursorParser;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public class MediaLoaderFactory implements ParserFactory<MediaItem> {
    public final boolean includeVideos;
    public final boolean includeImages;
    /**
     * Cache keyed by media type; holds at most one entry per handled type.
     */
    public final Map<MediaType, PageParser<MediaItem>> loaders;

    public PageParser<MediaItem> createImageLoader() {
        boolean includeVideos = this.includeVideos;
        boolean includeImages = this.includeImages;
        // Builds a new parser on each call; createParser is what caches it.
        return new ImageCursorParser(includeVideos, includeImages);
    }

    public PageParser<MediaItem> createVideoLoader() {
        boolean includeVideos = this.includeVideos;
        boolean includeImages = this.includeImages;
        return new VideoCursorParser(includeVideos, includeImages);
    }

    @Override
    public PageParser<MediaItem> createParser(QueryParam param) {
        Map<MediaType, PageParser<MediaItem>> loaders = this.loaders;
        MediaType key = param.getMediaType();
        // On a cache miss only IMAGE and VIDEO are handled; other types throw
        // NoWhenBranchMatchedException before anything is stored, leaving the map unchanged.
        PageParser<MediaItem> loader = loaders.get(key);
        if (loader == null) {
            MediaType mediaType = param.getMediaType();
            switch (mediaType) {
                case IMAGE:
                    loader = createImageLoader();
                    break;
                case VIDEO:
                    loader = createVideoLoader();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Storing the new parser makes later calls with the same media type return this
            // instance, so two IMAGE queries share one ImageCursorParser.
            loaders.put(key, loader);
        }
        return loader;
    }

    public MediaLoaderFactory(boolean includeVideos, boolean includeImages) {
        this.includeVideos = includeVideos;
        this.includeImages = includeImages;
        this.loaders = new LinkedHashMap<>();
    }
}
