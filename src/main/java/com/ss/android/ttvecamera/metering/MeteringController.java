/*
 * Contract for a metering helper that applies metering settings to a capture request builder,
 * builds capture callbacks for auto-exposure and auto-focus, and reports a state as an int.
 * Listeners are told when a session is configured and supply focus and exposure status.
 */
package com.ss.android.ttvecamera.metering;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.concurrent.atomic.AtomicBoolean;

public interface MeteringController {

    /**
     * A single zero-size rectangle with weight 0, the lowest metering weight in camera2.
     */
    MeteringRectangle[] DEFAULT_REGIONS = {new MeteringRectangle(0, 0, 0, 0, 0)};

    void applyMetering(CaptureRequest.Builder requestBuilder);

    interface MeteringListener {
        void onSessionConfigured(CameraCaptureSession session, CaptureRequest.Builder builder);
        int getFocusStatus();
        int getExposureStatus();
    }

    CameraCaptureSession.CaptureCallback createAeCallback(CaptureRequest.Builder requestBuilder, boolean b);
    CameraCaptureSession.CaptureCallback createAfCallback(CaptureRequest.Builder requestBuilder, AtomicBoolean afIsDone, boolean b);

    int getState();

}
