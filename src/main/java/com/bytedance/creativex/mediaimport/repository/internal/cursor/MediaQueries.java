/*
 * Holds the column lists and the lazily built QueryParams that the cursor parsers depend on. The
 * column lists name every column CursorParser resolves, and the video list adds duration for
 * VideoCursorParser. Each lazy builds its query on first access and reuses it, and the default and
 * ts-video queries are copies of the image and video queries with a different selection.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import com.bytedance.creativex.mediaimport.format.FeatureFlags;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class MediaQueries {
    /**
     * The second column switches between relative_path and _data on the scoped storage flag,
     * matching the path column CursorParser reads; the list is rebuilt on each call.
     */
    public static final List<String> imageColumns() {
        return CollectionsKt.listOf(new String[]{"_id", FeatureFlags.isScopedStorageEnabled() ? "relative_path" :
                "_data", "date_modified", "_display_name", "_size", "date_added", "width", "height", "mime_type",
                "bucket_display_name", "bucket_id"});
    }

    public static final List<String> videoColumns() {
        return CollectionsKt.listOf(new String[]{"_id", FeatureFlags.isScopedStorageEnabled() ? "relative_path" :
                "_data", "date_modified", "_display_name", "_size", "date_added", "width", "height", "duration",
                "mime_type", "bucket_display_name", "bucket_id"});
    }

    public static final Lazy imageQuery = LazyKt.lazy(ImageQuery.INSTANCE);

    public static final Lazy videoQuery = LazyKt.lazy(VideoQuery.INSTANCE);

    public static final QueryParam getImageQuery() {
        return (QueryParam) imageQuery.getValue();
    }

    public static final QueryParam getVideoQuery() {
        return (QueryParam) videoQuery.getValue();
    }

    /**
     * defaultQuery and tsVideoQuery have no getters here and are read through their Lazy fields.
     */
    public static final Lazy defaultQuery = LazyKt.lazy(DefaultQuery.INSTANCE);

    public static final Lazy tsVideoQuery = LazyKt.lazy(TsVideoQuery.INSTANCE);
}
