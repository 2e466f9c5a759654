/*
 * Holds the "AvoidOnResult" string key and the ResultCallback3 interface, which takes a result
 * code and an Intent and which ResultFragment stores per request code; the companion object has no
 * members.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.result;

import android.content.Intent;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActivityResultKeys {
    public static final Companion Companion = new Companion(null);
    public static final String AVOID_ON_RESULT_KEY;

    static {
        AVOID_ON_RESULT_KEY = "AvoidOnResult";
    }

    @Metadata
    public interface ResultCallback3 {
        void onResult(int resultCode, Intent data);
    }

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
