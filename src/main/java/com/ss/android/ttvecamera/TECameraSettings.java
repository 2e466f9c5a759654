package com.ss.android.ttvecamera;

import android.os.Bundle;

/**
 * The settings a camera2 mode works with: which camera, the wanted preview size and the extra
 * parameters by name.
 */
public class TECameraSettings {
    public int cameraId;
    public TEFrameSizei previewSize = new TEFrameSizei(1280, 720);
    public Bundle extParameters = new Bundle();
}
