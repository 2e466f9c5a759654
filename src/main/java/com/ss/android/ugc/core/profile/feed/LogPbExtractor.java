/*
 * Exposes the step from a post response to its LogPbStruct as a one-argument Kotlin function,
 * which is the form ProfilePostFragment passes to the feed's logPbProvider.
 */
package com.ss.android.ugc.core.profile.feed;

import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LogPbExtractor extends Lambda implements Function1 {
    public static final LogPbExtractor INSTANCE = new LogPbExtractor();

    @Override
    public Object invoke(Object response) {
        return toLogPb((SicilyBffBasicClient.PostResponse) response);
    }

    public LogPbExtractor() {
        // Arity 1 matches the single-argument Function1 contract.
        super(1);
    }

    public final LogPbStruct toLogPb(SicilyBffBasicClient.PostResponse postResponse) {
        return null;
    }
}
