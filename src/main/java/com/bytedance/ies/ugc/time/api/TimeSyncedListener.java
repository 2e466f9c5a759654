/*
 * Callback that ServerTimeSync fires once, after its first accepted server-time sample.
 */
package com.bytedance.ies.ugc.time.api;

import kotlin.Metadata;

@Metadata
public interface TimeSyncedListener {
    void onTimeSynced();
}
