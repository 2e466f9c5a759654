package com.oplus.ocs.camera;

import com.coloros.ocs.camera.callback.CameraFlashCallbackAdapter;

import java.util.List;

/**
 * Base callback with no-op methods. Subclasses override only the events they need.
 */
public abstract class CameraFlashCallback {
    /**
     * This API is called whenever the setting flash mode changed.
     *
     * @param flashMode current flash mode.
     */
    public void onFlashModeChanged(String flashMode) {
    }

    /**
     * This API is called whenever the support flash mode list changed.
     *
     * @param flashModeList current support flash mode list.
     */
    public void onFlashModeSupportListChanged(List<String> flashModeList) {
    }

    /**
     * Adapter registered with the inner camera layer. It holds the public callback given at
     * construction.
     */
    public static final class DefaultCameraFlashCallbackAdapter extends CameraFlashCallbackAdapter {
        /**
         * Public and mutable; may be null.
         */
        public CameraFlashCallback mCameraFlashCallback = null;

        public DefaultCameraFlashCallbackAdapter(CameraFlashCallback cb) {
            mCameraFlashCallback = cb;
        }

        @Override
        public void onFlashModeChanged(String flashMode) {
            // the change is not forwarded to the callback
            CameraFlashCallback cb = mCameraFlashCallback;
        }

        @Override
        public void onFlashModeSupportListChanged(List<String> flashModeList) {
            // the change is not forwarded to the callback
            CameraFlashCallback cb = mCameraFlashCallback;
        }
    }
}
