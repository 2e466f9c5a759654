package com.ss.android.ugc.sicily.publish.publishcore.ui;

import android.text.TextUtils;

import com.ss.android.ugc.sicily.publish.AudioFileChecker;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Pair;

/**
 * Checks that a stored draft can still be opened.
 */
public final class DraftValidator {
    /**
     * Passed as the code when the draft has music but no music file path.
     */
    public static final int MISSING_MUSIC_PATH = -1;

    private DraftValidator() {
    }

    /**
     * The first value is 0 when the draft has no music or its music file passes AudioFileChecker,
     * otherwise the checker's code or MISSING_MUSIC_PATH; the second is the path checked.
     */
    public static Pair<Integer, String> checkMusic(PublishDraft draft) {
        if (draft.musicModel == null) {
            return new Pair<>(0, null);
        }
        String path = draft.musicPath;
        if (TextUtils.isEmpty(path)) {
            return new Pair<>(MISSING_MUSIC_PATH, path);
        }
        return new Pair<>(AudioFileChecker.checkAudioFile(path), path);
    }
}
