package com.ss.android.bytedcert.view.camera;

/**
 * Which camera the photo screen opens: 1 the front one (the user holds the document), 0 the back.
 */
public final class CameraMode {
    public static int mode;

    private CameraMode() {
    }
}
