/*
 * Result type with two cases: Success carries a tag and a forced flag, and Failure carries a
 * throwable and an int code; ProgressSubscriber passes both to a sink.
 */
package com.bytedance.progress;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class Result {

    public Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    @Metadata
    public static final class Success extends Result {
        public final Object tag;
        public final boolean forced;

        public Success(Object tag, boolean forced) {
            super(null);
            this.tag = tag;
            this.forced = forced;
        }

        // Default-argument constructor: bit 1 clears tag, bit 2 clears forced.
        public Success(Object tag, boolean forced, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : tag, (mask & 2) != 0 ? false : forced);
        }

        /**
         * Mask 3 sets both bits, which gives a null tag and forced set to false.
         */
        public Success() {
            this(null, false, 3, null);
        }
    }

    @Metadata
    public static final class Failure extends Result {
        /**
         * Mutable fields that stay null and 0 until assigned, because no constructor sets them.
         */
        public Throwable error;
        public int code;
    }
}
