package com.ss.android.ugc.asve.editor.nle;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

/**
 * Maps times of the VE editor onto the timeline of the NLE editor's model. Times are in
 * microseconds; no time effect is applied here, so a time stands where it is given.
 */
public final class NleTrackUtilsKt {
    public static final NleTrackUtilsKt INSTANCE = new NleTrackUtilsKt();

    private NleTrackUtilsKt() {
    }

    /**
     * The time as placed on the model's timeline.
     */
    public final long resolveTime(NLEEditor editor, long time) {
        return time;
    }

    /**
     * The time as placed on the model's timeline, counted from the clip starts.
     */
    public final long resolveClipStartTime(NLEEditor editor, long time) {
        return time;
    }

    /**
     * The time as placed on the model's timeline, where the filters are applied.
     */
    public final long resolveFilterTime(NLEEditor editor, long time) {
        return time;
    }
}
