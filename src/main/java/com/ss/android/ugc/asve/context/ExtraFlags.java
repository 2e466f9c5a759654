/*
 * Two boolean queries, one for preview and one for recording, that implementers answer.
 */
package com.ss.android.ugc.asve.context;

import kotlin.Metadata;

@Metadata
public interface ExtraFlags {
    boolean isPreviewEnabled();

    boolean isRecordingEnabled();
}
