/*
 * Serves as the log_pb provider that ProfileCollectionFragment passes to its feed request.
 */
package com.ss.android.ugc.core.profile.collection;

import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Supplies no log_pb for collection responses. */
@Metadata
public final class LogPbExtractor extends Lambda implements Function1 {
    public static final LogPbExtractor INSTANCE = new LogPbExtractor();

    public LogPbExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped Function1 entry point casts its argument to CollectionResponse, so any other
        // type throws ClassCastException.
        return extractLogPb((SicilyBffBasicClient.CollectionResponse) obj);
    }

    public final LogPbStruct extractLogPb(SicilyBffBasicClient.CollectionResponse collectionResponse) {
        // The response is not read at all.
        return null;
    }
}
