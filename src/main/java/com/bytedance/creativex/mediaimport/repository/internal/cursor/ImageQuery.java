/*
 * Builds the image QueryParam over MediaQueries.imageColumns, with a selection built from Criteria
 * created with default arguments and rows sorted by date_modified descending.
 * MediaQueries.imageQuery wraps the singleton in a lazy, so the query is built once and the scoped
 * storage flag inside the column list is read only at that time.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import com.bytedance.creativex.mediaimport.repository.api.Criteria;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.api.MimeFilterKt;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.api.SortOrder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class ImageQuery
        extends Lambda<QueryParam>
        implements Function0<QueryParam> {
    public static final ImageQuery INSTANCE = new ImageQuery();

    public ImageQuery() {
        super(0);
    }

    public final QueryParam createImageQuery() {
        return new QueryParam(MediaType.IMAGE, MediaQueries.imageColumns(), MimeFilterKt
                .toSelection(Criteria.CriteriaBuilder.create$default(Criteria.Companion, false, 1, null)),
                CollectionsKt.listOf(new SortOrder.Descending("date_modified")));
    }

    @Override
    public QueryParam invoke() {
        return this.createImageQuery();
    }
}
