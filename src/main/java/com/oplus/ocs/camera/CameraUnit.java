package com.oplus.ocs.camera;

import android.content.Context;

/**
 * Entry to the camera unit: hands out the client that talks to the vendor camera service.
 */
public final class CameraUnit {
    private CameraUnit() {
    }

    public static CameraUnitClient getCameraClient(Context context) {
        return new CameraUnitClient(context);
    }
}
