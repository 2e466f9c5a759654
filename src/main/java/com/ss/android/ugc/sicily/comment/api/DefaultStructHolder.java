package com.ss.android.ugc.sicily.comment.api;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class DefaultStructHolder {
    /**
     * All three fields take their defaults. This one instance is shared by every caller.
     */
    public static final SicilyStruct defaultStruct = new SicilyStruct();

    public static final SicilyStruct getDefaultStruct() {
        return defaultStruct;
    }
}
