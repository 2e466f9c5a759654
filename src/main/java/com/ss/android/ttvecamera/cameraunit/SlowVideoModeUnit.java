/*
 * Slow-motion video unit built on the normal video unit: the session uses "slowvideo_mode" with a
 * fixed 240fps dynamic range, and a preview reset runs the full inherited video reset and then
 * pins the target fps range to 240.
 */
package com.ss.android.ttvecamera.cameraunit;

import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.Range;

import com.oplus.ocs.camera.CameraDevice;
import com.oplus.ocs.camera.CameraDeviceConfig;
import com.oplus.ocs.camera.CameraDeviceInfo;
import com.oplus.ocs.camera.CameraParameter;
import com.ss.android.ttvecamera.CameraSetting;

import java.util.List;

public class SlowVideoModeUnit extends VideoModeUnit {

    public SlowVideoModeUnit(CameraDevice cameraDevice,
                      CameraDeviceInfo deviceInfo,
                      CameraSetting config,
                      Bundle extras) {
        super(cameraDevice, deviceInfo, config, extras);
    }

    @Override
    public void resetExposure() {
        super.resetExposure();
        // Runs after the inherited reset, which already sent a video_fps or 30fps range, so
        // 240–240 is the last range sent; this class's configureSession never calls the inherited
        // one, so it does not set superStabilizationActive.
        device.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                new Range<Integer>(240, 240));
        device.setParameter(CameraParameter.CAPTURE_FLIP_MODE_ENABLE,
                "front_main".equals(config.cameraName));

        if (deviceInfo != null) {
            List<Integer> list = deviceInfo.getPreviewParameterRange(CameraParameter.FOCUS_MODE);
            if (list != null) {
                if (list.contains(2)) {
                    device.setParameter(CameraParameter.FOCUS_MODE,
                            2);
                }
            }
        }
    }

    @Override
    public void configureSession(CameraDeviceConfig.Builder configBuilder) {
        configBuilder.setMode("slowvideo_mode");
        config.featureParameters.getIntArray("video_fps");

        // None of the parent's optional features or its video_fps range is applied to this
        // session.
        configBuilder.setParameter(CameraParameter.VIDEO_DYNAMIC_FPS,
                new android.util.Range<>(240, 240));
    }
}
