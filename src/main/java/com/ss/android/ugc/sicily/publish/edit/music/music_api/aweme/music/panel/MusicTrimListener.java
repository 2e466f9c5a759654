/*
 * Callbacks for trimming music: a trim value, ongoing progress with a finish flag, the trim end
 * with a success flag, a changed path, and confirmation.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface MusicTrimListener {

    Companion companion = Companion.INSTANCE;

    void onTrimEnd(float duration, boolean success);

    void onTrim(float value);

    void onPathChanged(String path);

    void onTrimChanged(float progress, boolean isFinish);

    void onConfirm();

    @Metadata
    static final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * Compile-time constant, so getOriginTag always returns this same string.
         */
        public static final String originTag = "origin";

        /**
         * Not final, so any code can reassign it; getDefaultTag returns the current value, which
         * is not necessarily the initial one.
         */
        public static String defaultTag = "music";

        public final String getOriginTag() {
            return originTag;
        }

        public final String getDefaultTag() {
            return defaultTag;
        }

    }
}
