/*
 * Every callback has an empty default body, so a subclass overrides only the events it needs.
 * Failures arrive as a CameraErrorResult, which pairs an error code with its text.
 */
package com.oplus.ocs.camera;

/**
 * Told how opening and running a camera device goes.
 */
public abstract class CameraStateCallback {
    /**
     * Why a camera failed: an error code and its text.
     */
    public static class CameraErrorResult {
        private final int mErrorCode;
        private final String mErrorInfo;

        public CameraErrorResult(int errorCode, String errorInfo) {
            mErrorCode = errorCode;
            mErrorInfo = errorInfo;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getErrorInfo() {
            return mErrorInfo;
        }

        @Override
        public String toString() {
            // For example, code 3 with text "busy" gives "errorCode: 3, errorInfo: busy".
            return "errorCode: " + mErrorCode + ", errorInfo: " + mErrorInfo;
        }
    }

    public void onCameraOpened(CameraDevice device) {
    }

    public void onCameraDisconnected() {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraErrorResult result) {
    }

    public void onSessionConfigureFail(CameraErrorResult result) {
    }
}
