/*
 * Default empty-state query for MediaRepositoryBuilder, used when emptyStateProvider is null; each
 * call returns the query from MediaQueries.getImageQuery.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.cursor.MediaQueries;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmptyStateProvider extends Lambda implements Function0 {

    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    public EmptyStateProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return getEmptyState();
    }

    public final QueryParam getEmptyState() {
        // Handed to MediaLoaderProvider as its third argument, before the error-state provider,
        // and fetched again on every invoke.
        return MediaQueries.getImageQuery();
    }
}
