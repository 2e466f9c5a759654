/*
 * Supplies one shared function that takes the log struct from a search stream response, or null
 * when the response is null. SearchFeedFragment hands INSTANCE to its feed request as the log
 * provider.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchApiClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Reads the log struct from a search response, if there is one. */
public final class LogPbExtractor extends Lambda<LogPbStruct> implements Function1<SicilySearchApiClient.SearchStreamResponse, LogPbStruct> {

    public static final LogPbExtractor INSTANCE = new LogPbExtractor();

    @Override
    public final LogPbStruct invoke(SicilySearchApiClient.SearchStreamResponse response) {
        return response != null ? response.logPb : null;
    }

    public LogPbExtractor() {
        // Arity 1 matches the single response argument.
        super(1);
    }
}
