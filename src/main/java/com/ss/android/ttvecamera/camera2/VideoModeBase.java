/*
 * Video capture mode: its preview session is started with the camera2 record template on the
 * host's output surfaces.
 */
package com.ss.android.ttvecamera.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.ss.android.ttvecamera.CameraHost;

/**
 * The video mode: previews into the host's output, with the record template.
 */
public class VideoModeBase extends Camera2ModeBase {
    public VideoModeBase(CameraHost host, Context context, CameraManager manager, Handler handler) {
        super(host, context, manager, handler);
    }

    @Override
    public int startPreview() throws CameraAccessException {
        // The record template sets defaults meant for recording; surfaces and session handling
        // come from startSession.
        return startSession(android.hardware.camera2.CameraDevice.TEMPLATE_RECORD);
    }
}
