/*
 * Single-method contract that turns DraftRestoreOnEditParams into a DraftRestoreResult.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

@kotlin.Metadata
public interface FetchHandler {
    DraftRestoreResult create(DraftRestoreOnEditParams draftRestoreOnEditParams);
}
