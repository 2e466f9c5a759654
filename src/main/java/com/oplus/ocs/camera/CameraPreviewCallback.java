package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.coloros.ocs.camera.callback.CameraPreviewCallbackAdapter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base callback with a no-op method. Subclasses override it to receive preview metadata.
 */
public abstract class CameraPreviewCallback {
    /**
     * This API is called whenever the preview metadata changed.
     *
     * @param result current result.
     */
    public void onPreviewMetaReceived(CameraPreviewResult result) {
    }

    public static final class DefaultCameraPreviewCallbackAdapter extends CameraPreviewCallbackAdapter {
        public CameraPreviewCallback mCameraPreviewCallback = null;

        public DefaultCameraPreviewCallbackAdapter(CameraPreviewCallback cb) {
            mCameraPreviewCallback = cb;
        }

        @Override
        public void onCaptureCompleted(CaptureRequest request, CameraPreviewCallbackAdapter.PreviewResult result) {
            // The inner adapter handles the event first.
            super.onCaptureCompleted(request, result);
            CameraPreviewCallback previewCallback = mCameraPreviewCallback;
            if (previewCallback != null && result != null) {
                // the result is wrapped and forwarded to the callback
                previewCallback.onPreviewMetaReceived(new CameraPreviewResult(result));
            }
        }
    }

    public static final class CameraPreviewResult {
        public CameraPreviewCallbackAdapter.PreviewResult mPreviewResult;

        public CameraPreviewResult(CameraPreviewCallbackAdapter.PreviewResult result) {
            mPreviewResult = result;
        }

        /**
         * Query the available values for the specified key.
         *
         * The key should be in a static variable of CaptureResult.Key
         *
         * @return The entry value, or null if the key is not found in this result.
         */
        public <T> T get(CaptureResult.Key<T> key) {
            // Unchecked cast. Throws if the wrapper was built around null.
            return mPreviewResult.get(key);
        }

        /**
         * Returns the bokeh state.
         *
         * @return The bokeh state, or -1 if it is not found in this result.
         */
        public int getBokehState() {
            // Returns -1 when there is no result, no extra result map, no BOKEH_STATE entry, or
            // the entry is not an Integer.
            if (mPreviewResult != null) {
                ConcurrentHashMap map = mPreviewResult.getApsTotalResult();
                if (map != null) {
                    Object bokehObject = map.get("BOKEH_STATE");
                    if (null != bokehObject && bokehObject instanceof Integer) {
                        return (int) bokehObject;
                    }
                }
            }
            return -1;
        }

        public TotalCaptureResult getTotalCaptureResult() {
            // Unlike getBokehState, this has no null check and throws if the wrapper was built
            // around null.
            return mPreviewResult.getTotalCaptureResult();
        }
    }
}
