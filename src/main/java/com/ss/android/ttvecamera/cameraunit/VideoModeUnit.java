/*
 * Normal video unit in which configureSession must run before resetExposure, because it clears and
 * may set superStabilizationActive, and that flag decides the preview fps. Both methods read the
 * same video_fps pair and fall back to 30–30 in the same cases, so session and preview fps agree
 * unless super stabilization forces 60. Each feature request is checked against the device's
 * reported configure parameters and ranges, and each accepted one is written to extras under the
 * same key used to request it. Without device info no feature is applied, only the mode and the
 * fps.
 */
package com.ss.android.ttvecamera.cameraunit;

import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;

import com.oplus.ocs.camera.CameraDevice;
import com.oplus.ocs.camera.CameraDeviceConfig;
import com.oplus.ocs.camera.CameraDeviceInfo;
import com.oplus.ocs.camera.CameraParameter;
import com.ss.android.ttvecamera.CameraSetting;
import com.ss.android.ttvecamera.Logger2;

import java.util.Arrays;
import java.util.List;

/**
 * Normal video mode. configureSession turns on optional features from config.featureParameters and
 * records each one the device accepted in extras. resetExposure then sets matching preview
 * parameters.
 */
public class VideoModeUnit extends CameraUnit2 {
    // Set when super stabilization is configured; the preview then runs at a fixed 60fps
    public boolean superStabilizationActive;
    @Override
    public void resetExposure() {
        super.resetExposure();
        // Matches the 60–60 dynamic range that configureSession sets with super stabilization;
        // video_fps is ignored in that case.
        if (superStabilizationActive) {
            device.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                new android.util.Range<>(60, 60));
        } else {
            int[] fpsRange = config.featureParameters.getIntArray("video_fps");
            // Falls back to 30–30 when the pair is missing or has fewer than two entries, and
            // whenever cameraMode is 2, whatever video_fps holds; entries past the second are
            // ignored. Example: {24, 60} gives Range(24, 60), and {60} gives 30–30. Range throws
            // if the first value exceeds the second.
            if (fpsRange == null || fpsRange.length < 2 || config.cameraMode == 2) {
                fpsRange = new int[] {30, 30};
            }
            device.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    new android.util.Range<>(fpsRange[0], fpsRange[1]));
            Logger2.log("CameraUnitVideoMode", "setPreviewParameter set CONTROL_AE_TARGET_FPS_RANGE to " + Arrays.toString(fpsRange));
        }
        // Flip is enabled only for the camera named "front_main"; any other name, including null,
        // disables it.
        device.setParameter(CameraParameter.CAPTURE_FLIP_MODE_ENABLE,
                "front_main".equals(config.cameraName));

        // Focus mode 2 is requested only if the device lists it among its preview focus modes;
        // otherwise focus is left unchanged.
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

    public VideoModeUnit(CameraDevice device,
                  CameraDeviceInfo deviceInfo,
                  CameraSetting config,
                  Bundle extras) {
        super(device, deviceInfo, config, extras);
    }

    @Override
    public void configureSession(CameraDeviceConfig.Builder configBuilder) {
        configBuilder.setMode("video_mode");
        // Uses the same fallback as resetExposure, so the session range and the later preview
        // range start from the same pair.
        int[] fpsRange = config.featureParameters.getIntArray("video_fps");
        if (fpsRange == null || fpsRange.length < 2 || config.cameraMode == 2) {
            fpsRange = new int[] {30, 30};
        }
        configBuilder.setParameter(CameraParameter.VIDEO_DYNAMIC_FPS,
                new android.util.Range<>(fpsRange[0], fpsRange[1]));
        Logger2.log("CameraUnitVideoMode", "setSessionConfig set VIDEO_DYNAMIC_FPS to " + Arrays.toString(fpsRange));
        // Cleared on every configuration so that super stabilization from an earlier session does
        // not carry into the next preview reset.
        superStabilizationActive = false;
        if (deviceInfo != null) {
            if (config.featureParameters.getBoolean("enable_ai_night_video")) {
                if (deviceInfo.isSupportConfigureParameter(CameraParameter.AI_NIGHT_VIDEO_MODE)) {
                    configBuilder.setParameter(CameraParameter.AI_NIGHT_VIDEO_MODE,
                        1);
                    // extras records only the features actually applied, so a requested but
                    // unsupported feature leaves its key unset.
                    extras.putBoolean("enable_ai_night_video", true);
                    Logger2.log("CameraUnitVideoMode", "setSessionConfig, AI_NIGHT_VIDEO_MODE is set");
                } else {
                    Logger2.log("CameraUnitVideoMode", "setSessionConfig, AI_NIGHT_VIDEO_MODE is not support");
                }
            }

            // Super stabilization takes precedence: when it is requested,
            // enable_video_stabilization is never checked, even if super stabilization proves
            // unsupported.
            if (config.featureParameters.getBoolean("enable_super_Stabilization")) {
                List<String> list = deviceInfo.getConfigureParameterRange(CameraParameter.VIDEO_STABILIZATION_MODE);
                if (deviceInfo.isSupportConfigureParameter(CameraParameter.VIDEO_STABILIZATION_MODE)) {
                    if (list.contains("super_stabilization")) {
                        configBuilder.setParameter(CameraParameter.VIDEO_STABILIZATION_MODE,
                            "super_stabilization");
                        // Sets the dynamic fps again after the video_fps range above, pinning it
                        // to 60–60 to match the stabilized branch of resetExposure.
                        configBuilder.setParameter(CameraParameter.VIDEO_DYNAMIC_FPS,
                            new android.util.Range<>(60, 60));
                        superStabilizationActive = true;
                        extras.putBoolean("enable_super_Stabilization", true);
                        Logger2.log("CameraUnitVideoMode", "setSessionConfig, SUPER_STABILIZATION is set");
                    } else {
                        Logger2.log("CameraUnitVideoMode", "setSessionConfig, SUPER_STABILIZATION is not support");
                    }
                } else {
                    Logger2.log("CameraUnitVideoMode", "setSessionConfig, VIDEO_STABILIZATION_MODE is not support");
                }
            } else if (config.featureParameters.getBoolean("enable_video_stabilization")) {
                List<String> list = deviceInfo.getConfigureParameterRange(CameraParameter.VIDEO_STABILIZATION_MODE);
                // Both the stabilization parameter and its "video_stabilization" value must be
                // supported; if either check fails, the code only logs.
                if (deviceInfo.isSupportConfigureParameter(CameraParameter.VIDEO_STABILIZATION_MODE)) {
                    if (list.contains("video_stabilization")) {
                        configBuilder.setParameter(CameraParameter.VIDEO_STABILIZATION_MODE,
                            "video_stabilization");

                        extras.putBoolean("enable_video_stabilization", true);
                        Logger2.log("CameraUnitVideoMode", "setSessionConfig, VIDEO_STABILIZATION is set");
                    } else {
                        Logger2.log("CameraUnitVideoMode", "setSessionConfig, VIDEO_STABILIZATION is not support");
                    }
                } else {
                    Logger2.log("CameraUnitVideoMode", "setSessionConfig, VIDEO_STABILIZATION_MODE is not support");
                }
            }

            // HDR does not depend on the stabilization choice and is checked on every
            // configuration that has device info.
            if (config.featureParameters.getBoolean("enable_video_hdr")) {
                if (deviceInfo.isSupportConfigureParameter(CameraParameter.VIDEO_3HDR_MODE)) {
                    Logger2.log("CameraUnitVideoMode", "setSessionConfig, VIDEO_3HDR_MODE support");
                    configBuilder.setParameter(CameraParameter.VIDEO_3HDR_MODE, "on");
                    extras.putBoolean("enable_video_hdr", true);
                    Logger2.log("CameraUnitVideoMode", "setSessionConfig, VIDEO_3HDR_MODE is set");
                } else {
                    Logger2.log("CameraUnitVideoMode", "setSessionConfig, VIDEO_3HDR_MODE is not support");
                }
            }
        }
    }
}
