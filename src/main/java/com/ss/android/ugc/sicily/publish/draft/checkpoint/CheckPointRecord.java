/*
 * Immutable pair of a VideoCoverLoadResult and a string key, both fixed at construction and
 * exposed as public final fields.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import kotlin.Metadata;

@Metadata
public final class CheckPointRecord {
    public final VideoCoverLoadResult store;
    public final String key;

    public CheckPointRecord(VideoCoverLoadResult store, String key) {
        super();
        this.store = store;
        this.key = key;
    }
}
