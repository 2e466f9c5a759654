/*
 * Keeps camera settings in static fields shared by the whole process: a camera id that starts at
 * -1 and an enabled flag that starts false; setCameraId, though called on the instance, writes the
 * static id for every caller.
 */
package com.ss.android.ugc.asve.recorder.camera;

import kotlin.Metadata;

@Metadata
public final class CameraConfig {
    public static int cameraId = -1;
    public static boolean enabled;
    public static final CameraConfig INSTANCE = new CameraConfig();

    public static final boolean isEnabled() {
        return enabled;
    }

    public final void setCameraId(int i) {
        cameraId = i;
    }
}
