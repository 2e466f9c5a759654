/*
 * Ties the camera's life to the preview surface: surfaceCreated opens and starts the camera, and
 * surfaceDestroyed releases it. The camera field is therefore non-null only while the surface
 * exists, and takePicture and the lock calls do nothing without it. The locked flag outlives the
 * camera, so a lock set before the surface appears is applied when the camera opens.
 */
package com.ss.android.bytedcert.view.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ss.android.bytedcert.activities.OCRTakePhotoActivity;

/**
 * The camera preview of the photo screen: opens the camera CameraMode names while its surface
 * exists, takes the picture for the screen, and locks or unlocks exposure and white balance.
 */
public class MyPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private boolean locked;

    public MyPreview(Context context) {
        this(context, null);
    }

    public MyPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // findCamera falls back to camera 0 when no camera faces the wanted way.
            camera = Camera.open(findCamera(CameraMode.mode == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK));
            // The preview is shown rotated 90 degrees clockwise, whichever camera was opened.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            applyLock();
            camera.startPreview();
        } catch (Exception e) {
            Log.e("MyPreview", "Unable to open or configure camera", e);
            // On any failure the partly set-up camera is released and the field reset to null,
            // leaving the view inert until the surface is created again.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** Takes a JPEG and hands it to the photo screen. */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        // The JPEG callback runs later. The bytes reach the screen only when the view's context is
        // the photo activity, and the intent's "type" extra is passed along with them.
        camera.takePicture(null, null, (data, cam) -> {
            Context context = getContext();
            if (context instanceof OCRTakePhotoActivity) {
                OCRTakePhotoActivity activity = (OCRTakePhotoActivity) context;
                activity.saveCapturedPhoto(((Activity) context).getIntent().getStringExtra("type"), data);
            }
        });
    }

    public void lock() {
        locked = true;
        applyLock();
    }

    public void unlock() {
        locked = false;
        applyLock();
    }

    private void applyLock() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Each lock is set only where the camera supports it; setParameters is still called either
        // way.
        if (parameters.isAutoExposureLockSupported()) {
            parameters.setAutoExposureLock(locked);
        }
        if (parameters.isAutoWhiteBalanceLockSupported()) {
            parameters.setAutoWhiteBalanceLock(locked);
        }
        camera.setParameters(parameters);
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    private void releaseCamera() {
        if (camera != null) {
            // Preview stops before release. The field is nulled, so a second call does nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
