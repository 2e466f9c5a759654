/*
 * Lazily supplies a default QueryParam: the shared image query with its selection replaced by one
 * built from Criteria created with true, keeping its media type, columns and sort orders.
 * MediaQueries.defaultQuery wraps the singleton in a lazy, so the query is built on first access
 * and then reused.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import com.bytedance.creativex.mediaimport.repository.api.Criteria;
import com.bytedance.creativex.mediaimport.repository.api.MimeFilterKt;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultQuery
        extends Lambda<QueryParam>
        implements Function0<QueryParam> {
    public static final DefaultQuery INSTANCE = new DefaultQuery();

    public DefaultQuery() {
        super(0);
    }

    public final QueryParam createDefaultQuery() {
        QueryParam query = MediaQueries.getImageQuery();
        return query.copy(query.getMediaType(), query.getColumns(),
                MimeFilterKt.toSelection(Criteria.Companion.create(true)), query.getSortOrders());
    }

    @Override
    public QueryParam invoke() {
        return this.createDefaultQuery();
    }
}
