/*
 * Holds the photo mode for this camera package; it only forwards the host, context, camera manager
 * and handler to PhotoModeBase.
 */
package com.ss.android.ttvecamera.xmv2;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.ss.android.ttvecamera.CameraHost;
import com.ss.android.ttvecamera.camera2.PhotoModeBase;

public class Camera2PhotoMode extends PhotoModeBase {
   public Camera2PhotoMode(CameraHost host, Context context, CameraManager manager, Handler handler) {
      super(host, context, manager, handler);
   }
}
