/*
 * Runs one capture mode on a camera2 device held by a CameraHost. prepare copies the host's
 * device, characteristics and settings; startPreview, defined by each subclass, calls
 * startSession, which builds a request aimed at the host's output surfaces and asks the device for
 * a session. The session arrives later on cameraHandler through sessionStateCallback, which stores
 * it and starts the repeating request; until then captureSession is null and startCapture reports
 * -100. release closes the session and drops the builder.
 */
package com.ss.android.ttvecamera.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import com.ss.android.ttvecamera.CameraHost;
import com.ss.android.ttvecamera.Logger2;
import com.ss.android.ttvecamera.TECameraSettings;
import com.ss.android.ttvecamera.capture.CaptureHelper;
import com.ss.android.ttvecamera.output.CameraParams;

import java.util.Arrays;
import java.util.List;

/**
 * One capture mode on an opened camera2 device: builds the preview session and its repeating
 * request.
 */
public abstract class Camera2ModeBase {
    private static final String TAG = "Camera2ModeBase";

    public final CameraHost cameraInstance;
    public final Context context;
    public final CameraManager cameraManager;
    public final Handler cameraHandler;
    public CameraDevice cameraDevice;
    public CameraCharacteristics characteristics;
    public TECameraSettings cameraSettings;
    /**
     * Set only by onConfigured; cleared by a failed configuration, by checkPreviewState and by
     * release.
     */
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder captureRequestBuilder;

    public final CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // Stored before startCapture runs, since startCapture refuses while captureSession is
            // null.
            captureSession = session;
            // No capture callback is passed, so no per-frame results arrive; a failure is only
            // logged and the preview is not retried.
            CaptureHelper.CaptureResult2 result = startCapture(captureRequestBuilder, null, cameraHandler);
            if (result.code != 0) {
                Logger2.e(TAG, "start preview request failed: " + result.message);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            Logger2.e(TAG, "capture session configure failed");
            // With no session kept, later startCapture calls return -100 until a new session is
            // configured.
            captureSession = null;
        }
    };

    public Camera2ModeBase(CameraHost host, Context context, CameraManager manager, Handler handler) {
        this.cameraInstance = host;
        this.context = context;
        this.cameraManager = manager;
        this.cameraHandler = handler;
    }

    /**
     * Takes the device, characteristics and settings from the host camera.
     */
    public void prepare() {
        // Must run before startPreview, or cameraDevice is null and checkPreviewState returns
        // -100.
        cameraDevice = cameraInstance.cameraDevice;
        characteristics = cameraInstance.characteristics;
        cameraSettings = cameraInstance.cameraSettings;
    }

    public void release() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        // The device itself is not closed here; it stays with the host.
        captureRequestBuilder = null;
    }

    public abstract int startPreview() throws CameraAccessException;

    /**
     * Starts a session on the host's output surfaces with a request of the given template; -100
     * when the device or the output is missing.
     */
    public int startSession(int template) throws CameraAccessException {
        CameraParams params = cameraInstance.cameraParams;
        if (params == null) {
            return -100;
        }
        // Checked after the output parameters, so a missing output returns -100 before the device
        // is looked at.
        int result = checkPreviewState();
        if (result != 0) {
            return result;
        }
        List<Surface> surfaces = Arrays.asList(params.getSurfaces());
        // The builder is made before the session is requested because onConfigured starts the
        // repeating request from this field.
        captureRequestBuilder = cameraDevice.createCaptureRequest(template);
        for (Surface surface : surfaces) {
            captureRequestBuilder.addTarget(surface);
        }
        // Returns 0 as soon as the session is requested; whether it was configured is known only
        // in sessionStateCallback.
        cameraDevice.createCaptureSession(surfaces, sessionStateCallback, cameraHandler);
        return 0;
    }

    /**
     * 0 when a preview can start: the device is open and no session is running; else -100.
     */
    public int checkPreviewState() {
        if (cameraDevice == null) {
            Logger2.e(TAG, "checkPreviewState: camera device is null");
            return -100;
        }
        // A running session is closed rather than refused, so starting a preview again replaces
        // the old session.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        return 0;
    }

    public void onSessionNotReady() {
        Logger2.w(TAG, "capture session not ready yet");
    }

    public CaptureHelper.CaptureResult2 startCapture(CaptureRequest.Builder builder, CameraCaptureSession.CaptureCallback callback, Handler handler) {
        if (captureSession == null || builder == null) {
            return new CaptureHelper.CaptureResult2(-100, "no capture session");
        }
        try {
            // The request repeats until the session is closed or given another repeating request.
            captureSession.setRepeatingRequest(builder.build(), callback, handler);
            return new CaptureHelper.CaptureResult2(0, "");
        } catch (CameraAccessException | IllegalStateException e) {
            return new CaptureHelper.CaptureResult2(-1, e.getMessage());
        }
    }
}
