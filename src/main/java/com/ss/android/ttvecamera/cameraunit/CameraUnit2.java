/*
 * Base for per-mode camera units that share one device, its info, the settings and an extras
 * bundle. configureSession picks the session mode on a builder, and resetExposure sets preview
 * parameters; here it only sets exposure compensation.
 */
package com.ss.android.ttvecamera.cameraunit;

import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;

import com.oplus.ocs.camera.CameraDevice;
import com.oplus.ocs.camera.CameraDeviceConfig;
import com.oplus.ocs.camera.CameraDeviceInfo;
import com.ss.android.ttvecamera.CameraSetting;

public abstract class CameraUnit2 {

    public CameraDevice device;
    public CameraSetting config;
    public CameraDeviceInfo deviceInfo;
    public Bundle extras;
    public CameraUnit2(CameraDevice device, CameraDeviceInfo deviceInfo, CameraSetting config, Bundle extras) {
        this.device = device;
        this.config = config;
        this.deviceInfo = deviceInfo;
        this.extras = extras;
    }

    public void resetExposure() {
        // Compensation 0 means no exposure bias, and every subclass shown runs this step first.
        device.setParameter(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0);
    }

    public abstract void configureSession(CameraDeviceConfig.Builder  configBuilder);

}
