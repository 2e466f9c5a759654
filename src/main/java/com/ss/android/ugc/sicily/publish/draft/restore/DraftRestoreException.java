/*
 * An IOException that wraps a DraftRestoreResult and uses its toastString as the exception
 * message, with or without a cause.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import java.io.IOException;

public final class DraftRestoreException extends IOException {
    public DraftRestoreResult draftRestoreResult;

    public final DraftRestoreResult getDraftRestoreResult() {
        return this.draftRestoreResult;
    }

    public DraftRestoreException(DraftRestoreResult draftRestoreResult) {
        // draftRestoreResult must be non-null. Reading toastString from a null argument throws
        // NullPointerException before the field is set.
        super(draftRestoreResult.toastString);
        this.draftRestoreResult = draftRestoreResult;
    }

    public DraftRestoreException(DraftRestoreResult draftRestoreResult, Throwable cause) {
        super(draftRestoreResult.toastString, cause);
        this.draftRestoreResult = draftRestoreResult;
    }
}
