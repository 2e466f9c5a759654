package com.ss.android.ugc.sicily.publish.data;

/**
 * What a caller hands along when it opens a draft; with it the draft is restored only, without
 * being published or opened afterwards.
 */
public interface DraftMetadata {
}
