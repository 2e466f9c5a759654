/*
 * Callback for a jump in the server-time offset, with old and new times and their difference.
 */
package com.bytedance.ies.ugc.time.api;

import com.bytedance.ies.ugc.time.event.TimeJumpEvent;

import kotlin.Metadata;

@Metadata
public interface TimeJumpListener {
    void onTimeJump(TimeJumpEvent event);
}
