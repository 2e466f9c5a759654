package com.ss.android.ugc.sicily.publish.draft.restore;

import java.util.Map;

/**
 * The output of a step that downloaded effects for the draft: each effect's key with its local
 * file, to be applied to the editor.
 */
public final class DownloadStatus implements TaskOutput {
    public final Map<String, String> effectMap;

    public DownloadStatus(Map<String, String> effectMap) {
        this.effectMap = effectMap;
    }
}
