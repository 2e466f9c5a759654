// Stand-in for the phone vendor's camera service (com.coloros.ocs.camera.callback): the preview
// callback the service calls with each preview result. No vendor camera service exists here, so
// nothing calls it.
package com.coloros.ocs.camera.callback;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CameraPreviewCallbackAdapter {

    public void onCaptureCompleted(CaptureRequest request, PreviewResult result) {
    }

    public static class PreviewResult {
        private final TotalCaptureResult mTotalCaptureResult;
        private final ConcurrentHashMap<String, Object> mApsTotalResult;

        public PreviewResult(TotalCaptureResult totalCaptureResult, ConcurrentHashMap<String, Object> apsTotalResult) {
            mTotalCaptureResult = totalCaptureResult;
            mApsTotalResult = apsTotalResult;
        }

        public <T> T get(CaptureResult.Key<T> key) {
            return mTotalCaptureResult == null ? null : mTotalCaptureResult.get(key);
        }

        public ConcurrentHashMap<String, Object> getApsTotalResult() {
            return mApsTotalResult;
        }

        public TotalCaptureResult getTotalCaptureResult() {
            return mTotalCaptureResult;
        }
    }
}
