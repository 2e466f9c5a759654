/*
 * Photo capture mode: its preview session is started with the camera2 preview template on the
 * host's output surfaces.
 */
package com.ss.android.ttvecamera.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.ss.android.ttvecamera.CameraHost;

/**
 * The photo mode: previews into the host's output, with the preview template.
 */
public class PhotoModeBase extends Camera2ModeBase {
    public PhotoModeBase(CameraHost host, Context context, CameraManager manager, Handler handler) {
        super(host, context, manager, handler);
    }

    @Override
    public int startPreview() throws CameraAccessException {
        // The template only sets the request's defaults; surfaces and session handling come from
        // startSession.
        return startSession(android.hardware.camera2.CameraDevice.TEMPLATE_PREVIEW);
    }
}
