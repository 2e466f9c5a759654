package com.ss.android.ttvecamera;

import com.ss.android.ttvecamera.vendor.FrameCallback;

/**
 * Base of the camera implementations: hands each frame its outputs produce to the frame callback.
 */
public abstract class CameraBase {
    public FrameCallback frameCallback;

    public void onFrame(CameraFrame frame) {
        FrameCallback callback = frameCallback;
        if (callback != null) {
            callback.onFrame(frame);
        }
    }
}
