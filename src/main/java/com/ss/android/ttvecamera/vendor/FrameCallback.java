/*
 * Receives frames and frame-related events from a vendor kit. onFrame also gets CameraController's
 * video reader frames.
 */
package com.ss.android.ttvecamera.vendor;

import com.ss.android.ttvecamera.CameraFrame;

public interface FrameCallback {
    void onFrameReady(int type, CameraFrame cameraFrame);
    void onFrame(CameraFrame cameraFrame);
    void onFrameProcessed(int type, CameraFrame cameraFrame);
    void onCameraEvent(int eventCode);
    void onMessage(String message);
    void onWarning(String warning);
    void onSizeChanged(int width, int height);
}
