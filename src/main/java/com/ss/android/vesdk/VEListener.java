package com.ss.android.vesdk;

/**
 * The listeners the editor and recorder report to.
 */
public interface VEListener {
    /**
     * Told once the first frame of the timeline has been drawn.
     */
    interface FirstFrameListener {
        void onRendered();
    }

    /**
     * Told the result code of an operation that finishes later.
     */
    interface ResultCallback {
        void onDone(int result);
    }

    /**
     * Told of an error the engine raised.
     */
    interface ErrorListener {
        void onError(Throwable throwable);
    }

    interface MVListener {
    }

    interface ReleaseResourceListener {
    }

    interface VideoOutputListener {
    }

    interface RecorderListener {
        void onEvent(String event, org.json.JSONObject params);
    }

    interface AudioExtendListener {
    }
}
