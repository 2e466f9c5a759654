// Stand-in for the phone vendor's camera provider SDK (com.vendor.camera.provider): vendor session
// modes (video HDR...) on top of camera2. No vendor provider exists here: it supports no vendor
// mode, adds no vendor request parameter, and creates a plain camera2 session.
package com.vendor.camera.provider;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ProviderManager {

    public boolean isModeSupported(int mode, int cameraId) {
        return false;
    }

    public void applyParameters(CaptureRequest.Builder builder) {
        // No vendor provider: there are no vendor parameters to add to the request.
    }

    public void createCaptureSession(int mode, CameraDevice device, int sessionType, int flags, List<Surface> surfaces,
                                     Executor executor, CameraCaptureSession.StateCallback callback) throws CameraAccessException {
        List<OutputConfiguration> outputs = new ArrayList<>();
        for (Surface surface : surfaces) {
            outputs.add(new OutputConfiguration(surface));
        }
        device.createCaptureSession(new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputs, executor, callback));
    }
}
