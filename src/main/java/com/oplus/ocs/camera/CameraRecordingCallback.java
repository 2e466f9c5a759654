/*
 * Bridges recording results from the OCS adapter to a callback supplied by the app. The adapter
 * holds that callback, wraps each RecordingResult in a CameraRecordingResult and calls
 * onRecordingResult, which does nothing unless a subclass overrides it.
 */
package com.oplus.ocs.camera;

import com.coloros.ocs.camera.callback.CameraRecordingCallbackAdapter;

public abstract class CameraRecordingCallback {
    /**
     * This API is called whenever a recording result is available.
     *
     * @param result recording result current.
     */
    public void onRecordingResult(CameraRecordingResult result) {
    }

    public static final class DefaultCameraRecordingCallbackAdapter extends CameraRecordingCallbackAdapter {
        public CameraRecordingCallback mCameraRecordingCallback = null;

        public DefaultCameraRecordingCallbackAdapter(CameraRecordingCallback cb) {
            mCameraRecordingCallback = cb;
        }

        @Override
        public void onRecordingResult(CameraRecordingCallbackAdapter.RecordingResult result) {
            CameraRecordingCallback recordingCallback = mCameraRecordingCallback;
            // If the callback is null the result is dropped; a null result is passed on as null
            // instead of being wrapped.
            if (recordingCallback != null) {
                recordingCallback.onRecordingResult(result != null ? new CameraRecordingResult(result) : null);
            }
        }
    }

    public static final class CameraRecordingResult {
        public CameraRecordingCallbackAdapter.RecordingResult mRecordingResult;

        public CameraRecordingResult(CameraRecordingCallbackAdapter.RecordingResult result) {
            mRecordingResult = result;
        }

        public int getRecordingState() {
            // Throws NullPointerException if the wrapper was built around a null result; the
            // adapter never builds one that way.
            return mRecordingResult.getRecordingState();
        }
    }
}
