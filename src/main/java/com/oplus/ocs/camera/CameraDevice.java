package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * An opened camera device. Keeps its session configuration, its preview surfaces and callback and
 * the preview parameters set on it (by key name for the vendor keys, by key for the camera2 request
 * keys), to be applied to the next preview request.
 */
public class CameraDevice {
    public final Map<String, Object> mPreviewParameters = new HashMap<>();
    public final Map<CaptureRequest.Key<?>, Object> mRequestParameters = new HashMap<>();

    public <T> void setParameter(CameraParameter.PreviewKey<T> key, T value) {
        mPreviewParameters.put(key.getKeyName(), value);
    }

    public <T> void setParameter(CaptureRequest.Key<T> key, T value) {
        mRequestParameters.put(key, value);
    }

    public CameraDeviceConfig mConfig;
    public Map<String, Surface> mPreviewSurfaces;
    public CameraPreviewCallback mPreviewCallback;
    public CameraPictureCallback mPictureCallback;
    public Handler mHandler;
    public boolean mClosed;

    public CameraDeviceConfig.Builder createCameraDeviceConfig() {
        return new CameraDeviceConfig.Builder();
    }

    public void configure(CameraDeviceConfig config) {
        mConfig = config;
    }

    public void startPreview(Map<String, Surface> surfaces, CameraPreviewCallback callback, Handler handler) {
        mPreviewSurfaces = surfaces;
        mPreviewCallback = callback;
        mHandler = handler;
    }

    public void stopPreview() {
        mPreviewSurfaces = null;
        mPreviewCallback = null;
    }

    /**
     * Queues a picture request; its result goes to callback on handler.
     */
    public void takePicture(CameraPictureCallback callback, Handler handler) {
        mPictureCallback = callback;
        mHandler = handler;
    }

    public void close(boolean stopPreviewFirst) {
        if (stopPreviewFirst) {
            stopPreview();
        }
        mConfig = null;
        mClosed = true;
    }
}
