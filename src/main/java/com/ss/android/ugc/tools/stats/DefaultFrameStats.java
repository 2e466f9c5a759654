/*
 * An empty implementation of the frame-statistics interface, adding no members.
 */
package com.ss.android.ugc.tools.stats;

import kotlin.Metadata;

@Metadata
public final class DefaultFrameStats implements FrameStats {
}
