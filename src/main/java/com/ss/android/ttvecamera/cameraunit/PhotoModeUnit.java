/*
 * Photo mode unit that differs from the night unit only in its mode name: the session uses
 * "photo_mode", and a preview reset zeroes exposure compensation and then selects focus mode 1
 * when the device supports it.
 */
package com.ss.android.ttvecamera.cameraunit;

import android.os.Bundle;

import com.oplus.ocs.camera.CameraDevice;
import com.oplus.ocs.camera.CameraDeviceConfig;
import com.oplus.ocs.camera.CameraDeviceInfo;
import com.oplus.ocs.camera.CameraParameter;
import com.ss.android.ttvecamera.CameraSetting;

import java.util.List;

public class PhotoModeUnit extends CameraUnit2 {
    public PhotoModeUnit(CameraDevice device,
                  CameraDeviceInfo deviceInfo,
                  CameraSetting config,
                  Bundle extras) {
        super(device, deviceInfo, config, extras);
    }

    @Override
    public void resetExposure() {
        super.resetExposure();
        // A null deviceInfo skips the focus step, but the compensation reset above has already
        // been sent.
        if (deviceInfo == null) {
            return;
        }

        List<Integer> fmRange = deviceInfo.getPreviewParameterRange(CameraParameter.FOCUS_MODE);
        // A null or non-matching range leaves focus untouched, so value 1 is never sent to a
        // device that does not list it.
        if (fmRange != null) {
            if (fmRange.contains(1)) {
                device.setParameter(CameraParameter.FOCUS_MODE, 1);
            }
        }
    }

    @Override
    public void configureSession(CameraDeviceConfig.Builder configBuilder) {
        configBuilder.setMode("photo_mode");
    }
}
