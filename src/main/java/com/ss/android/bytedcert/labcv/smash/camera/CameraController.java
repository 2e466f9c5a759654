/*
 * Wraps one legacy android.hardware.Camera. It opens the camera by id, picks focus, flash, preview
 * and picture sizes, runs the preview into a SurfaceTexture, and releases it. open releases any
 * current camera first, and a failed open leaves the camera field null, which later calls check.
 * Opening and releasing go through the static openCamera and releaseCamera, which report to
 * ApiNames hooks. Most camera errors are caught and then ignored or printed, not thrown.
 */
package com.ss.android.bytedcert.labcv.smash.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;

import java.util.ArrayList;
import java.util.List;

public class CameraController {
    public Camera camera;
    public int    cameraId;
    /**
     * Filled in by open for the chosen id; isFrontFacing and getOrientation read it.
     */
    public Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    public Context context;
    public boolean previewEnabled = true;

    public CameraController(Context context) {
        this.context = context;
    }

    /**
     * Keeps the "WIDTHxHEIGHT" entries of str that the camera supports as preview sizes, in str's
     * order. For "640x480", k is 3, which gives 640 and 480. Entries without an 'x' are skipped,
     * and a non-numeric part throws NumberFormatException. With no camera or unreadable parameters
     * the list is empty.
     */
    public ArrayList<String> filterSupportedSizes(String[] str) {
        ArrayList<String>       allowedSizes = new ArrayList<>();
        if (null != camera) {
            List<Camera.Size> supportedSizes = null;
            try {
                supportedSizes = camera.getParameters()
                        .getSupportedPreviewSizes();
            } catch (RuntimeException localRuntimeException) {
            }
            if (supportedSizes == null) return allowedSizes;

            for (String range : str) {
                int k = range.indexOf('x');
                if (k != -1) {
                    int width = Integer.parseInt(range.substring(0, k));
                    int height = Integer.parseInt(range.substring(k + 1));

                    // An entry is added once per matching supported size, so a repeated supported
                    // size adds it repeatedly.
                    for (Camera.Size size : supportedSizes) {
                        if (size.width == width && size.height == height) {
                            allowedSizes.add(range);
                        }
                    }
                }
            }
        }

        return allowedSizes;
    }

    /**
     * Counts every camera on the device, whether or not one is open here.
     */
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public boolean isFrontFacing() {
        if (null == cameraInfo) return false;
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getOrientation() {
        if (null == cameraInfo) return 0;
        return cameraInfo.orientation;
    }

    /***************************关于open*****************************/
    public boolean open(int cameraId) {
        // Returns true once the camera is open, its info is loaded and its parameters are applied.
        // Any exception releases the half-opened camera and returns false with camera set to null.
        try {
            // Frees a camera held from an earlier open before a new one is requested.
            release();

            camera = openCamera(cameraId);

            // Reading parameters at once makes an unusable or null camera fail here, inside the
            // try.
            camera.getParameters();

            // Updated only after the camera opened, so a failed open keeps the previous id.
            this.cameraId = cameraId;

            Camera.getCameraInfo(cameraId, cameraInfo);

            configureParameters();

            return true;
        } catch (Exception e) {
            if (null != camera) {
                try {
                    releaseCamera(camera);
                } catch (Exception ignored) {
                }
            }
            camera = null;
            return false;
        }
    }

    /**
     * Runs only from open with a non-null camera, so both size finders return real points here.
     */
    private void configureParameters() {
        Camera.Parameters params = camera.getParameters();

        // Continuous-picture focus is set only when the device lists it.
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        params.getFlashMode();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

        Point previewSize = findPreviewSize();
        params.setPreviewSize(previewSize.x, previewSize.y);
        Point pictureSize = findPictureSize();
        params.setPictureSize(pictureSize.x, pictureSize.y);
        // A rejected parameter set is ignored, which leaves the camera on its previous settings.
        try {
            camera.setParameters(params);
        } catch (RuntimeException localRuntimeException) {
        }
    }

    /**
     * Has no effect without an open camera, and a size the device rejects is silently ignored.
     */
    public void setPreviewSize(int width, int height) {
        if (null == camera) return;

        Camera.Parameters cameraParameters = camera.getParameters();
        cameraParameters.setPreviewSize(width, height);
        try {
            camera.setParameters(cameraParameters);
        } catch (RuntimeException localRuntimeException) {
        }
    }

    /**
     * Needs an open camera. Errors such as an unusable texture are swallowed, so the preview
     * simply does not start.
     */
    public void startPreview(SurfaceTexture surfaceTexture, Camera.PreviewCallback callback) {
        try {
            if (camera == null) return;

            camera.setPreviewTexture(surfaceTexture);
            if (null != callback) {
                // In with-buffer mode, frames are delivered only into buffers queued through
                // addCallbackBuffer.
                camera.setPreviewCallbackWithBuffer(callback);
            }
            camera.startPreview();
        } catch (Exception e) {
        }
    }

    public void stopPreview() {
        if (null != camera) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing when no camera is held, so it can be called repeatedly.
     */
    public void release() {
        try {
            if (null != camera) {
                // The callback is cleared before stopping, so no frame reaches it during teardown.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                releaseCamera(camera);
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a preview size in three passes. First it takes 640x480 if supported. Next it takes the
     * first size whose area is between 450*450 = 202500 and 1500*1500 = 2250000, for example
     * 1280x720 = 921600. Otherwise it takes the widest size. An empty list gives (0,0), and no
     * camera gives null.
     */
    private Point findPreviewSize() {
        Point selectPreviewSize   = new Point(640, 480);
        int   minPreviewWidth     = 450;
        int   maxPreviewWidth     = 1500;
        int   maxPreviewHeight    = 1500;
        int   selectPreviewWidth  = selectPreviewSize.x;
        int   selectPreviewHeight = selectPreviewSize.y;

        if (null != camera) {
            List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();

            for (Camera.Size size : supportedPreviewSizes) {
                if (size.width == selectPreviewWidth && size.height == selectPreviewHeight) {
                    return selectPreviewSize;
                }
            }

            for (Camera.Size size : supportedPreviewSizes) {
                long previewSize = size.width * size.height;
                if (previewSize >= minPreviewWidth * minPreviewWidth && previewSize <= maxPreviewWidth * maxPreviewHeight) {
                    return new Point(size.width, size.height);
                }
            }

            Point defaultPreviewSize = new Point(0, 0);
            for (Camera.Size size : supportedPreviewSizes) {
                // Only a strictly wider size replaces the current choice, so among equal widths
                // the first listed one is kept.
                if (defaultPreviewSize.x < size.width) {
                    defaultPreviewSize.x = size.width;
                    defaultPreviewSize.y = size.height;
                }
            }
            return defaultPreviewSize;
        }
        return null;
    }

    /**
     * Uses the same three passes for picture sizes. It takes 1280x720 if supported, then the first
     * size with area between 202500 and 2000*2000 = 4000000 (1920x1080 = 2073600 qualifies), and
     * otherwise the widest. An empty list gives (0,0).
     */
    private Point findPictureSize() {
        Point selectPictureSize = new Point(1280, 720);
        int   minPictureWidth = 450;
        int   maxPictureWidth = 2000;
        int   maxPictureHeight = 2000;
        int   selectPictureWidth = selectPictureSize.x;
        int   selectPictureHeight = selectPictureSize.y;

        if (null != camera) {
            List<Camera.Size> supportedPictureSizes = camera.getParameters().getSupportedPictureSizes();

            for (Camera.Size size : supportedPictureSizes) {
                if (size.width == selectPictureWidth && size.height == selectPictureHeight) {
                    return selectPictureSize;
                }
            }

            for (Camera.Size size : supportedPictureSizes) {
                long previewSize = size.height * size.width;
                if (previewSize >= minPictureWidth * minPictureWidth && previewSize <= maxPictureWidth * maxPictureHeight) {
                    return new Point(size.width, size.height);
                }
            }

            Point defaultPreviewSize = new Point(0, 0);
            for (Camera.Size size : supportedPictureSizes) {
                if (defaultPreviewSize.x < size.width) {
                    defaultPreviewSize.x = size.width;
                    defaultPreviewSize.y = size.height;
                }
            }
            return defaultPreviewSize;
        }
        return null;
    }


    /**
     * ApiNames.enter and beforeCall run before Camera.open. If Camera.open throws, afterCall is
     * skipped and the exception reaches the catch in open.
     */
    public static Camera openCamera(final int cameraId){
        ApiNames.enter(100100);
        // The hook may take over the call and hand back its own camera
        final Pair sReplaceSdkLog = ApiNames.beforeCall(Camera.class, new Object[]{Integer.valueOf(cameraId)}, 100100, "android.hardware.Camera", false, null);
        if ((Boolean) sReplaceSdkLog.first) return (Camera) sReplaceSdkLog.second;
        final Camera sdkLog = Camera.open(cameraId);
        ApiNames.afterCall(sdkLog, Camera.class, new Object[]{Integer.valueOf(cameraId)}, 100100, "com_ss_android_bytedcert_labcv_smash_camera_CameraProxy_android_hardware_Camera_open(I)Landroid/hardware/Camera;");
        return sdkLog;
    }

    /**
     * When the hook does not take over, afterCall is reported twice, once just before
     * camera.release and once just after, each time with a different code.
     */
    public static void releaseCamera(final Camera camera){
        ApiNames.enter(100101);
        // The hook may take over the call, in which case the camera is not released here
        final Pair sReplaceSdkLog = ApiNames.beforeCall(camera, new Object[0], 100101, "void", false, null);
        if ((Boolean) sReplaceSdkLog.first) return;
        ApiNames.afterCall(null, camera, new Object[0], 100106, "com_ss_android_bytedcert_labcv_smash_camera_CameraProxy_android_hardware_Camera_release(Landroid/hardware/Camera;)V");
        camera.release();
        ApiNames.afterCall(null, camera, new Object[0], 100101, "com_ss_android_bytedcert_labcv_smash_camera_CameraProxy_android_hardware_Camera_release(Landroid/hardware/Camera;)V");
    }
}
