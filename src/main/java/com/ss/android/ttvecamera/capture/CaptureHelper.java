package com.ss.android.ttvecamera.capture;

/**
 * Results of capture requests.
 */
public class CaptureHelper {
    /**
     * The outcome of starting a capture: 0 when the request was accepted, else a negative code
     * and its message.
     */
    public static class CaptureResult2 {
        public final int code;
        public final String message;

        public CaptureResult2(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
