/*
 * Decides camera access. check goes to checkCameraPermission, which uses the static checker when
 * one is set, gated by SettingsResolver being available; otherwise it probes the hardware in
 * hasCameraPermission. The probe opens the front camera, or the only camera, through
 * openDefaultCamera and openCameraFacing, and tests it with a parameters round trip. It then reads
 * the camera object's hidden mHasPermission field by reflection and releases the camera.
 * openCamera and releaseCamera wrap Camera.open and release in ApiNames enter, beforeCall and
 * afterCall steps, and like every method here they first offer their arguments to PatchProxy.proxy
 * and return its result when supported.
 */
package com.ss.android.ugc.sicily.permission.checker;

import android.content.Context;
import android.hardware.Camera;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.platform.permission.settings.SettingsResolver;

import java.lang.reflect.Field;

public class CameraChecker implements PermissionChecker2 {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * This field is set from outside. While it is null, checks fall back to opening the camera.
   */
  public static com.ss.android.ugc.sicily.platform.permission.callback.PermissionChecker2 checker;

  public static com.ss.android.ugc.sicily.platform.permission.callback.PermissionChecker2 getChecker() {
    return checker;
  }

  @Override public boolean check(Context context, String permission) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, this, patchRedirect, false, 54513);
    if (result.isSupported) return (Boolean) result.result;
    return checkCameraPermission(context);
  }

  public static boolean checkCameraPermission(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 54516);
    if (result.isSupported) return (Boolean) result.result;
    if(checker != null) {
      // With a checker set, an unavailable SettingsResolver yields false without touching the
      // hardware.
      return SettingsResolver.getInstance().isAvailable()?getChecker().isGranted():false;
    }
    return hasCameraPermission();
  }

  public static boolean hasCameraPermission() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 54515);
    if (result.isSupported) return (Boolean) result.result;
    Camera camera = openDefaultCamera();
    // A camera that could not be opened, or that failed its usability test, counts as no access.
    if (camera == null) return false;
    // Without the hidden mHasPermission flag, an opened camera counts as granted.
    Field f;
    try {
      f = camera.getClass().getDeclaredField("mHasPermission");
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
      f = null;
    }
    if (f == null) {
      releaseCamera(camera);
      return true;
    }
    try {
      f.setAccessible(true);
      // The field's value decides the answer, and the finally block releases the camera on every
      // path out of this try.
      boolean hasPermission = f.getBoolean(camera);
      return hasPermission;
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      // A field that exists but cannot be read counts as granted.
      return true;
    } finally {
      releaseCamera(camera);
    }
  }

  public static Camera openDefaultCamera() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 54518);
    if (result.isSupported) return (Camera) result.result;
    Camera camera = null;
    try {
      // Any exception thrown while searching is logged and turns into a null result.
      camera = openCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    return camera;
  }

  public static Camera openCameraFacing(int cameraFacingType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(cameraFacingType)}, null, patchRedirect, true, 54517);
    if (result.isSupported) return (Camera) result.result;

    Camera camera = null;

    int numberOfCameras =Camera.getNumberOfCameras();
    // Only the first matching camera is ever tried, because every path inside a match breaks out
    // of the loop. For example, with a back camera at index 0 and a front camera at index 1, index
    // 0 is skipped and index 1 is opened. On a device with a single camera, that camera is tried
    // whichever way it faces.
    for (int i = 0; i < numberOfCameras; i++) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(i, info);
      if (info.facing == cameraFacingType || numberOfCameras == 1) {
        Camera tryCamera = null;
        try {
          tryCamera = openCamera(i);
          if (tryCamera == null) {
            // A null or throwing open ends the search with no camera.
            break;
          }
        } catch (RuntimeException e) {
          break;
        }
        try {
          // Writing back the camera's own parameters tests that it is usable. If this throws, the
          // camera is released below and null is returned.
          tryCamera.setParameters(tryCamera.getParameters());
          camera = tryCamera;
          break;
        } catch (RuntimeException e) {
        }
        // The camera opened but is unusable, so it is released again.
        try {
          releaseCamera(tryCamera);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
        break;
      }
    }
    return camera;
  }

  public static void releaseCamera(final Camera camera) {
    if (PatchProxy.proxy(new Object[]{camera}, null, patchRedirect, true, 54519).isSupported) return;
    ApiNames.enter(100101);
    if (ApiNames.beforeCall(camera, new Object[0], 100101, "void", false, null).first) {
      return;
    }

    // As in the audio checker, release is bracketed by two afterCall reports that use different
    // numbers.
    ApiNames.afterCall(
            null, camera, new Object[0], 100106, "com_ss_android_ugc_sicily_permission_impl_checker_CameraChecker_android_hardware_Camera_release(Landroid/hardware/Camera;)V"
    );
    camera.release();
    ApiNames.afterCall(
            null, camera, new Object[0], 100101, "com_ss_android_ugc_sicily_permission_impl_checker_CameraChecker_android_hardware_Camera_release(Landroid/hardware/Camera;)V"
    );
  }

  public static Camera openCamera(int cameraId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(cameraId)}, null, patchRedirect, true, 54514);
    if (result.isSupported) return (Camera) result.result;
    ApiNames.enter(100100);
    Pair invoke = ApiNames.beforeCall(Camera.class, new Object[]{Integer.valueOf(cameraId)}, 100100, "android.hardware.Camera", false, null);
    // When beforeCall's first value is true, its second value is returned as the camera and
    // Camera.open is not called.
    if ((Boolean) invoke.first) {
      return (Camera) invoke.second;
    }
    Camera camera = Camera.open(cameraId);
    ApiNames.afterCall(
            camera, Camera.class, new Object[]{Integer.valueOf(cameraId)}, 100100, "com_ss_android_ugc_sicily_permission_impl_checker_CameraChecker_android_hardware_Camera_open(I)Landroid/hardware/Camera;"
    );
    return camera;
  }
}
