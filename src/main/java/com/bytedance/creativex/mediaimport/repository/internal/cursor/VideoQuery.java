/*
 * Builds the video QueryParam over MediaQueries.videoColumns with no selection and rows sorted by
 * date_modified descending. MediaQueries.videoQuery caches it lazily, and TsVideoQuery copies it
 * with a selection added.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.api.SortOrder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class VideoQuery
        extends Lambda<QueryParam>
        implements Function0<QueryParam> {
    public static final VideoQuery INSTANCE = new VideoQuery();

    public VideoQuery() {
        super(0);
    }

    public final QueryParam createVideoQuery() {
        return new QueryParam(MediaType.VIDEO, MediaQueries
                .videoColumns(), null, CollectionsKt.listOf(new SortOrder.Descending("date_modified")));
    }

    @Override
    public QueryParam invoke() {
        return this.createVideoQuery();
    }
}
