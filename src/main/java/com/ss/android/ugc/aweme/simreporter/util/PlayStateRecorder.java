package com.ss.android.ugc.aweme.simreporter.util;

/**
 * Records how the last play got on: 0 when a play started and has not shown its first frame yet,
 * 1 once it has. Null until a play starts.
 */
public class PlayStateRecorder {
    private static volatile Integer state;

    public static void record(boolean rendered) {
        state = rendered ? 1 : 0;
    }

    public static Integer getState() {
        return state;
    }
}
