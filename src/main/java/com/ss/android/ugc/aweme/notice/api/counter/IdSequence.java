/*
 * Hands out two independent rising int sequences. Each next method increments and reads under the
 * class lock, so concurrent callers of one method get distinct values, and the first call returns
 * 1.
 */
package com.ss.android.ugc.aweme.notice.api.counter;

import kotlin.Metadata;

@Metadata
public final  class IdSequence {
    public static final IdSequence INSTANCE = new IdSequence();
    public static volatile int firstId;
    public static volatile int secondId;

    public static final synchronized int nextFirstId() {
        ++firstId;
        return firstId;
    }

    public static final synchronized int nextSecondId() {
        ++secondId;
        return secondId;
    }
}
