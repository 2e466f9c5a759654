/*
 * Receives camera lifecycle, zoom, and event, warning, info and error notices from a vendor kit,
 * wrapped by CameraController's ForwardingListener.
 */
package com.ss.android.ttvecamera.vendor;

public interface CameraListener {
    void onOpen();
    void onClose();
    void onPreviewStart();
    void onStateChanged(int state);
    void onZoomChanged(float factor);

    void onEventMessage(int type, String des);

    void onWarning(int type, String msg);
    void onInfo(int type, String msg);
    void onError(int type, String msg);
}
