/*
 * Kinds of load request; allTypes returns a new array of the four constants on every call.
 */
package com.bytedance.ies.fluent.c;

import kotlin.Metadata;

@Metadata
public enum LoadType {
    INIT,
    REFRESH,
    LOAD_BEFORE,
    LOAD_MORE;

    public static final LoadType[] allTypes() {
        return new LoadType[]{INIT, REFRESH, LOAD_BEFORE, LOAD_MORE};
    }
}
