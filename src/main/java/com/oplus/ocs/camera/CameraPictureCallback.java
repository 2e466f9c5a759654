package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import com.coloros.ocs.camera.callback.CameraPictureCallbackAdapter;
import com.coloros.ocs.camera.util.CameraImage;

/**
 * Base callback with no-op methods. The adapter below turns inner capture events into these calls.
 */
public abstract class CameraPictureCallback {
    /**
     * This API is called whenever the capture is shutter.
     *
     * @param timestamp timestamp to record.
     */
    public void onCaptureShutter(long timestamp) {
    }

    /**
     * This API is called whenever a captured image is received.
     *
     * @param image current image.
     */
    public void onImageReceived(CameraPictureImage image) {
    }

    /**
     * This API is called whenever the capture metadata is received.
     *
     * @param result current result.
     */
    public void onCaptureMetaReceived(CameraPictureResult result) {
    }

    /**
     * This API is called whenever the capture is failed.
     *
     * @param failure result of the failed capture.
     */
    public void onCaptureFailed(CameraPictureResult failure) {
    }

    /**
     * Wraps each inner object in its public type. A null inner object reaches the callback as
     * null, never as a wrapper around null.
     */
    public static final class DefaultCameraPictureCallbackAdapter extends CameraPictureCallbackAdapter {
        public CameraPictureCallback mCameraPictureCallback = null;

        public DefaultCameraPictureCallbackAdapter(CameraPictureCallback cb) {
            mCameraPictureCallback = cb;
        }

        @Override
        public void onImageReceived(CameraImage cameraImage) {
            // The inner adapter handles the event first, before the public callback runs.
            super.onImageReceived(cameraImage);
            // Read once into a local, so the null check and the call use the same callback even if
            // the public field is reassigned between them.
            CameraPictureCallback pictureCallback = mCameraPictureCallback;
            if (pictureCallback != null) {
                pictureCallback.onImageReceived(cameraImage != null ? new CameraPictureImage(cameraImage) :
                        null);
            }
        }

        @Override
        public void onCaptureStarted(CaptureRequest request, long timestamp) {
            super.onCaptureStarted(request, timestamp);
            CameraPictureCallback pictureCallback = mCameraPictureCallback;
            if (pictureCallback != null) {
                pictureCallback.onCaptureShutter(timestamp);
            }
        }

        @Override
        public void onCaptureCompleted(CaptureRequest request, CameraPictureCallbackAdapter.PictureResult result) {
            super.onCaptureCompleted(request, result);
            CameraPictureCallback pictureCallback = mCameraPictureCallback;
            if (pictureCallback != null) {
                pictureCallback.onCaptureMetaReceived(result != null ? new CameraPictureResult(result) :
                        null);
            }
        }

        @Override
        public void onCaptureFailed(CaptureRequest request, CameraPictureCallbackAdapter.PictureResult failure) {
            super.onCaptureFailed(request, failure);
            CameraPictureCallback pictureCallback = mCameraPictureCallback;
            if (pictureCallback != null) {
                pictureCallback.onCaptureFailed(failure != null ? new CameraPictureResult(failure) :
                        null);
            }
        }
    }

    /**
     * Thin wrapper. Every getter delegates, so a wrapper built around null throws on any getter;
     * the adapter never builds one.
     */
    public static final class CameraPictureImage {
        public CameraImage mCameraImage;

        public CameraPictureImage(CameraImage image) {
            mCameraImage = image;
        }

        /**
         * Returns the image format.
         *
         * @return the image format.
         */
        public int getFormat() {
            return mCameraImage.getFormat();
        }

        /**
         * Returns the image width. The width is measured in pixels.
         *
         * @return the image width.
         */
        public int getWidth() {
            return mCameraImage.getWidth();
        }

        /**
         * Returns the image height. The height is measured in pixels.
         *
         * @return Returns the image height.
         */
        public int getHeight() {
            return mCameraImage.getHeight();
        }

        /**
         * Return the image camera type.
         *
         * @return the camera Type.
         */
        public String getCameraType() {
            return mCameraImage.getCameraType();
        }

        /**
         * Get byte array image.
         *
         * @return a byte array image.
         */
        public byte[] getImage() {
            return mCameraImage.getImage();
        }

        /**
         * Returns timestamp of when this image received.
         *
         * @return the timestamp.
         */
        public long getTimestamp() {
            return mCameraImage.getTimestamp();
        }

        /**
         * Returns orientation of image.
         *
         * @return the orientation.
         */
        public int getOrientation() {
            return mCameraImage.getOrientation();
        }

        /**
         * Returns scan line of the image.
         *
         * @return the scan line.
         */
        public int getScanline() {
            return mCameraImage.getScanline();
        }

        /**
         * Returns stride of the image.
         *
         * @return the stride.
         */
        public int getStride() {
            return mCameraImage.getStride();
        }
    }

    public static final class CameraPictureResult {
        public CameraPictureCallbackAdapter.PictureResult mPictureResult;

        public CameraPictureResult(CameraPictureCallbackAdapter.PictureResult result) {
            mPictureResult = result;
        }

        /**
         * Query the available values for the specified key.
         *
         * The key should be in a static variable of CaptureResult.Key
         *
         * @return The entry value, or null if the key is not found in this result.
         */
        public <T> T get(CaptureResult.Key<T> key) {
            // Unchecked cast. The result is null when the key is absent.
            return mPictureResult.get(key);
        }

        /**
         * Returns the CaptureFailure of a failed capture.
         *
         * @return  The corresponding CaptureFailure of a failed capture.
         */
        public CaptureFailure getCaptureFailure() {
            // Expected to be meaningful only for results delivered through onCaptureFailed.
            return mPictureResult.getCaptureFailure();
        }
    }
}
