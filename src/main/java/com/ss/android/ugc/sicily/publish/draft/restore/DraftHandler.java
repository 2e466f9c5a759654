/*
 * Contract for a draft-restore handler: two prepare variants return a DraftRestoreResult, save
 * takes the same params, and cancel stops in-flight work.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@kotlin.Metadata
public interface DraftHandler {
    void cancel();

    DraftRestoreResult prepare(DraftRestoreParams draftRestoreParams);

    DraftRestoreResult prepareWithProgress(DraftRestoreParams draftRestoreParams, Function1<? super Integer, Unit> onProgress);

    void save(DraftRestoreParams draftRestoreParams);
}
