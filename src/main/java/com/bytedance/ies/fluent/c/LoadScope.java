/*
 * Names which load directions apply: ANY passes all three support checks, each other constant
 * passes only its own, and allScopes builds a new array of all four on every call.
 */
package com.bytedance.ies.fluent.c;

import kotlin.Metadata;

@Metadata
public enum LoadScope {
    ANY,
    REFRESH,
    PREPEND,
    APPEND;

    public final boolean supportAppend() {
        return this == ANY || this == APPEND;
    }

    public final boolean supportPrepend() {
        return this == ANY || this == PREPEND;
    }

    public final boolean supportRefresh() {
        return this == ANY || this == REFRESH;
    }

    public static final LoadScope[] allScopes() {
        return new LoadScope[]{ANY, REFRESH, PREPEND, APPEND};
    }
}
