/*
 * Declares a frame-statistics interface that has no members.
 */
package com.ss.android.ugc.tools.stats;

import kotlin.Metadata;

@Metadata
public interface FrameStats {
}
