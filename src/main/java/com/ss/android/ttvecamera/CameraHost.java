package com.ss.android.ttvecamera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import com.ss.android.ttvecamera.output.CameraParams;

/**
 * A camera that hosts camera2 modes: it holds the opened device, its characteristics, the
 * settings and the output parameters that the modes read.
 */
public abstract class CameraHost extends CameraBase {
    public CameraDevice cameraDevice;
    public CameraCharacteristics characteristics;
    public TECameraSettings cameraSettings = new TECameraSettings();
    public CameraParams cameraParams;
}
