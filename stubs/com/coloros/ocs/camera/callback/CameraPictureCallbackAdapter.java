// Stand-in for the phone vendor's camera service (com.coloros.ocs.camera.callback): the picture
// callback the service calls while taking a picture. No vendor camera service exists here, so
// nothing calls it.
package com.coloros.ocs.camera.callback;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import com.coloros.ocs.camera.util.CameraImage;

public abstract class CameraPictureCallbackAdapter {

    public void onImageReceived(CameraImage cameraImage) {
    }

    public void onCaptureStarted(CaptureRequest request, long timestamp) {
    }

    public void onCaptureCompleted(CaptureRequest request, PictureResult result) {
    }

    public void onCaptureFailed(CaptureRequest request, PictureResult failure) {
    }

    public static class PictureResult {
        private final CaptureResult mCaptureResult;
        private final CaptureFailure mCaptureFailure;

        public PictureResult(CaptureResult captureResult, CaptureFailure captureFailure) {
            mCaptureResult = captureResult;
            mCaptureFailure = captureFailure;
        }

        public <T> T get(CaptureResult.Key<T> key) {
            return mCaptureResult == null ? null : mCaptureResult.get(key);
        }

        public CaptureFailure getCaptureFailure() {
            return mCaptureFailure;
        }
    }
}
