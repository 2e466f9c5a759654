/*
 * Default error-state query for MediaRepositoryBuilder, used when errorStateProvider is null; each
 * call returns the query from MediaQueries.getVideoQuery.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.cursor.MediaQueries;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ErrorStateProvider extends Lambda implements Function0 {

    public static final ErrorStateProvider INSTANCE = new ErrorStateProvider();

    public ErrorStateProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return getErrorState();
    }

    public final QueryParam getErrorState() {
        // Handed to MediaLoaderProvider as its fourth argument, after the empty-state provider,
        // and fetched again on every invoke.
        return MediaQueries.getVideoQuery();
    }
}
