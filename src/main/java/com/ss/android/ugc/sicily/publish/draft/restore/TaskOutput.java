package com.ss.android.ugc.sicily.publish.draft.restore;

/**
 * What one draft-save step hands on to the later stages.
 */
public interface TaskOutput {
}
