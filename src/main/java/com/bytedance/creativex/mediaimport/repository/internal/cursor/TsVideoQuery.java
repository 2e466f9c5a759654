/*
 * Derives a video QueryParam from the shared video query, keeping its media type, columns and sort
 * orders but replacing its selection. The new selection is a negated LIKE match of the MIME type
 * against %ts%, meant to leave out rows whose MIME type contains ts.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import com.bytedance.creativex.mediaimport.repository.api.MimeFilterKt;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.api.Selection2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TsVideoQuery
        extends Lambda<QueryParam>
        implements Function0<QueryParam> {
    public static final TsVideoQuery INSTANCE = new TsVideoQuery();

    public TsVideoQuery() {
        super(0);
    }

    public final QueryParam createTsVideoQuery() {
        // The base video query has a null selection, so this negated filter becomes the only
        // selection.
        Selection2 selection = MimeFilterKt.mimeTypeFilter("%ts%", Selection2.Operator.LIKE).negate();
        QueryParam query = MediaQueries.getVideoQuery();
        return query.copy(query.getMediaType(), query.getColumns(), selection, query.getSortOrders());
    }

    @Override
    public QueryParam invoke() {
        return this.createTsVideoQuery();
    }
}
