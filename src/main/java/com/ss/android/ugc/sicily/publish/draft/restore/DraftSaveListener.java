/*
 * Callbacks for a draft save, each receiving the same DraftSaveParams: start, success, failure and
 * finish.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

@kotlin.Metadata
public interface DraftSaveListener {
    void onSaveFailed(DraftSaveParams draftSaveParams);

    void onSaveFinish(DraftSaveParams draftSaveParams);

    void onSaveStart(DraftSaveParams draftSaveParams);

    void onSaveSuccess(DraftSaveParams draftSaveParams);
}
