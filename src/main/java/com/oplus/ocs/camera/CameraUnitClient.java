/*
 * Wraps one CameraServiceConnector, made when the client is built, and turns its synchronous
 * answers into callbacks posted to a handler. Each connection listener makes its own connect
 * attempt. Opening a camera hands back either the device or an error code, which is read from the
 * connector when the posted task runs.
 */
package com.oplus.ocs.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.coloros.ocs.camera.CameraServiceConnector;
import com.oplus.ocs.base.common.ConnectionResult;
import com.oplus.ocs.base.common.api.OnConnectionFailedListener;
import com.oplus.ocs.base.common.api.OnConnectionSucceedListener;

import java.util.List;
import java.util.Map;

/**
 * Client of the vendor camera service: authenticates with it, lists its cameras and modes and
 * opens its camera devices. Everything goes through the service connector; where the service is
 * missing the connection fails, no camera is listed and opening reports an error.
 */
public class CameraUnitClient {
    private final CameraServiceConnector mConnector;

    CameraUnitClient(Context context) {
        mConnector = new CameraServiceConnector(context);
    }

    public static boolean isSupportAsyncAuthenticate(Context context) {
        return CameraServiceConnector.isServiceAvailable(context);
    }

    /**
     * Calls connect itself and posts the listener only when the connection succeeds. If it fails,
     * this listener is never called. The client is returned for chaining.
     */
    public CameraUnitClient addOnConnectionSucceedListener(final OnConnectionSucceedListener listener, Handler handler) {
        if (mConnector.connect()) {
            post(handler, new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionSucceed();
                }
            });
        }
        return this;
    }

    public CameraUnitClient addOnConnectionFailedListener(final OnConnectionFailedListener listener, Handler handler) {
        // Makes its own connect attempt, separate from the succeed listener's. The error code is
        // read when the posted task runs, not at the connect call.
        if (!mConnector.connect()) {
            post(handler, new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionFailed(new ConnectionResult(mConnector.getErrorCode()));
                }
            });
        }
        return this;
    }

    /**
     * Camera type to the modes it supports; empty while not connected.
     */
    public Map<String, List<String>> getAllSupportCameraMode() {
        return mConnector.getAllSupportCameraMode();
    }

    public CameraDeviceInfo getCameraDeviceInfo(String cameraType, String cameraUnitMode) {
        // Only the camera type is checked against the mode map: an unknown type gives null, and
        // the mode is passed on unchecked.
        if (!getAllSupportCameraMode().containsKey(cameraType)) {
            return null;
        }
        return new CameraDeviceInfo(mConnector.getCameraDeviceInfo(cameraType, cameraUnitMode));
    }

    public void openCamera(String cameraType, final CameraStateCallback callback, Handler handler) {
        // The connector is asked on the calling thread; only the callback is posted.
        final CameraDevice device = mConnector.openCamera(cameraType);
        post(handler, new Runnable() {
            @Override
            public void run() {
                if (device != null) {
                    callback.onCameraOpened(device);
                } else {
                    callback.onCameraError(new CameraStateCallback.CameraErrorResult(mConnector.getErrorCode(),
                            "camera service unavailable"));
                }
            }
        });
    }

    /**
     * A null handler falls back to a new Handler on the main looper.
     */
    private static void post(Handler handler, Runnable runnable) {
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(runnable);
    }
}
