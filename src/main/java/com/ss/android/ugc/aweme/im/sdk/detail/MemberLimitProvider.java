/*
 * Singleton zero-argument function whose invoke boxes the fixed int from getMemberLimit into an
 * Object, so callers that expect a Function0 can receive the limit lazily.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda that always yields a limit of 10.
 */
@Metadata
public final class MemberLimitProvider extends Lambda implements Function0 {
    public static final MemberLimitProvider instance = new MemberLimitProvider();

    public MemberLimitProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getMemberLimit();
    }

    public final int getMemberLimit() {
        return 10;
    }
}
