package com.ss.android.ttvecamera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.Face;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Range;
import android.util.Size;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ttvecamera.debug.DebugInfo;
import com.ss.android.ttvecamera.vendor.CameraController;
import com.ss.android.ttvecamera.vendor.CameraKeys;
import com.ss.android.ttvecamera.vendor.CameraListener;
import com.ss.android.ttvecamera.vendor.CaptureCallback;
import com.ss.android.ttvecamera.vendor.FrameCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Camera backend that drives a CameraController held in a static field, so every instance talks to
 * the same controller; construct it through create(), which makes sure that controller exists
 * first.
 */
public class TEVendorCamera extends CameraBase {
    private static final String TAG = "TEVendorCamera";
    public float mZoom = 1.0F;
    public final int mCameraId;
    /**
     * Shared by all instances. Each constructor registers its own listeners on it, so controller
     * events reach the instance built most recently.
     */
    public static CameraController sVendorCamera;
    public int sensorOrientation;
    public TECameraSettings.CameraStateListener callback;

    public final FrameCallback mPictureListener = new FrameCallback() {
        @Override
        public void onPictureTaken(int cameraError, CameraFrame cameraFrame) {
            if (cameraFrame == null) {
                return;
            }
            TECameraSettings.CameraStateListener cameraCallback = callback;
        }

        @Override
        public void onTakePictureState(int startState, int startFormat) {
            switch (startState) {
                case 1:
                    Logger2.debug(TAG, "onTakePictureState started");
                    break;
                case 2:
                    Logger2.debug(TAG, "onTakePictureState begin");
                    break;
                case 3:
                    Logger2.debug(TAG, "onTakePictureState end");
                    break;
                case 4:
                    Logger2.debug(TAG, "onTakePictureState shutter");
                    break;
                case 5:
                    Logger2.debug(TAG, "onTakePictureState completed");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPictureMessage(String errorMsg) {

        }

        @Override
        public void onPictureError(int error) {

        }

        @Override
        public void onPictureFailed(String errorMsg) {

        }

        @Override
        public void onPictureFrame(int fileIoBegin, CameraFrame cameraFrame) {

        }

        @Override
        public void onFrame(CameraFrame cameraFrame) {

        }
    };

    public final CaptureCallback focusListener = new CaptureCallback() {
        @Override
        public void onFocus(int state) {
            switch (state) {
                case 2:
                    Logger2.debug(TAG, "onFocus moving");
                    break;
                case 3:
                    Logger2.debug(TAG, "onFocus locked");
                    break;
                case 4:
                    Logger2.debug(TAG, "onFocus success");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFaceDetected(int state, Face[] faces, Map<Integer, Integer> map) {

        }

        @Override
        public void onMeteringResult(Map<Integer, Float> workPoint) {

        }

        @Override
        public void onActionError(String msg) {
            Logger2.error(TAG, "on Action error :" + msg);
        }
    };

    public final CameraListener eventListener = new CameraListener() {
        @Override
        public void onCameraOpened(int code, String msg) {
            Logger2.debug(TAG, "VendorCameraEvents onCameraOpened");
            if (listener != null) {
                listener.onCameraOpened(mCameraId, code, TEVendorCamera.this, sVendorCamera);
            }
            // Read after the listener has been told, so a null characteristic keeps the previous
            // sensorOrientation instead of resetting it.
            Integer iSensorOrientation = sVendorCamera.getCharacteristic(CameraCharacteristics.SENSOR_ORIENTATION);
            if (iSensorOrientation != null) {
                sensorOrientation = iSensorOrientation;
            }
        }

        @Override
        public void onCameraClosed() {
            Logger2.debug(TAG, "VendorCameraEvents onCameraClosed");
            if (listener != null) {
                listener.onCameraClosed(mCameraId, TEVendorCamera.this, sVendorCamera);
            }
        }

        @Override
        public void onCameraError(int code, String msg) {
            Logger2.debug(TAG, "VendorCameraEvents onCameraError");
            if (listener != null) {
                listener.onError(mCameraId, code, msg, sVendorCamera);
            }
        }

        @Override
        public void onPreviewError(int code, String msg) {
            Logger2.info(TAG, "VendorCameraEvents onPreviewError");
            if (listener != null) {
                listener.onPreviewError(mCameraId, code, msg, sVendorCamera);
            }
        }

        @Override
        public void onPreviewStopped(int code, String msg) {
            Logger2.debug(TAG, "VendorCameraEvents onPreviewStopped");
        }

        @Override
        public void onPreviewSuccess() {
            Logger2.debug(TAG, "VendorCameraEvents onPreviewSuccess");
            List<Float> evInfo = sVendorCamera.getEvRange();
            if (evInfo == null || evInfo.isEmpty()) {
                Logger2.debug(TAG, "onPreviewSuccess, evInfo = " + evInfo);
            } else {
                // The first entry is taken as the minimum and the last as the maximum, so the list
                // order matters. intValue() truncates toward zero, so -2.5 becomes -2.
                cameraSetting.exposureInfo.max = evInfo.get(evInfo.size() - 1).intValue();
                cameraSetting.exposureInfo.min = evInfo.get(0).intValue();
                // The step is the span divided by the number of gaps. For [-4, -2, 0, 2, 4] that
                // gives min -4, max 4 and step 8 / 4 = 2.0.
                cameraSetting.exposureInfo.step = (evInfo.get(evInfo.size() - 1) - evInfo.get(0)) / (evInfo.size() - 1);
            }
            Logger2.debug(TAG, "onPreviewSuccess, mCameraECInfo = " + cameraSetting.exposureInfo);
            if (listener != null) {
                listener.onCaptureStarted(mCameraId, 0, 0, "TEVendorCamera onPreviewSuccess", sVendorCamera);
            }
        }

        @Override
        public void onZoom(float zoom) {
            Logger2.debug(TAG, "VendorCameraEvents onZoom");
        }

        @Override
        public void onConfigureFailed() {
            Logger2.debug(TAG, "VendorCameraEvents onConfigureFailed");
        }

        @Override
        public void onRecordingState(int videoState) {
            switch (videoState) {
                case -3:
                    Logger2.debug(TAG, "onRecording state not ready");
                    break;
                case -2:
                    Logger2.error(TAG, "onRecording state file io error");
                    break;
                case -1:
                    Logger2.debug(TAG, "onRecording state unknown");
                    break;
                case 1:
                    Logger2.debug(TAG, "onRecording state ready");
                    break;
                case 2:
                    Logger2.debug(TAG, "onRecording state started");
                    break;
                case 3:
                    Logger2.debug(TAG, "onRecording state stopped");
                    break;
                case 4:
                    Logger2.debug(TAG, "onRecording state record completed");
                    break;
                case 5:
                    Logger2.debug(TAG, "onRecording state file saved");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void focusAtPoint(CameraParams settings) {
        Logger2.debug(TAG, "focusAtPoint...");
        if (settings == null) {
            Logger2.warn(TAG, "focusAtPoint, focus settings are null.");
            return;
        }

        int[] focusTypes = sVendorCamera.getFocusTypes();
        // An empty list reports info -412 and falls back to auto exposure on the same point.
        if (focusTypes.length <= 0) {
            Logger2.warn(TAG, "Do not support focus! Go to set AE.");
            listener.onInfo(-412, -412, "Focus type is null", sVendorCamera);
            sVendorCamera.setAutoExposure(settings);
            return;
        }
        // Point focus prefers region focus (2), then region metering (3). Anything not positive
        // means neither is offered, so auto exposure is used instead.
        int focusType = pickFocusType(focusTypes, true);
        if (focusType <= 0) {
            Logger2.warn(TAG, "No proper focus type, go to set AE.");
            sVendorCamera.setAutoExposure(settings);
            return;
        }
        int ret = sVendorCamera.focusAt(focusType, settings);
        if (ret != 0) {
            Logger2.error(TAG, "focusAtPoint failed, code = " + ret);
        }
    }

    @Override
    public void queryZoomAbility(TECameraSettings.ZoomListener mZoomListener, boolean isSupportHwSmooth) {
        float[] zoomRange = sVendorCamera.getZoomRange();
        if (zoomRange == null || zoomRange.length < 2) {
            Logger2.error(TAG, "queryZoomAbility, zoomRange is invalid");
            return;
        }
        Logger2.info(TAG, "queryZoomAbility, Zoom range: " + Arrays.toString(zoomRange));
        // mMaxZoom keeps the controller's real upper bound; zoomBy and startZoom clamp to it. The
        // replacement value below only changes the local array.
        mMaxZoom = zoomRange[1];
        // A maximum within 0.01 of 1.0 on facing 1 is reported as 5.0. fillFeatures uses the same
        // test on type 10 to set device_should_use_shader_zoom.
        if (Math.abs(mMaxZoom - 1.0f) < 1e-2f && cameraSetting.facing == 1) {
            zoomRange[1] = 5.0f;
            Logger2.info(TAG, "queryZoomAbility, fake maxzoom to : " + zoomRange[1]);
        }
        if (mZoomListener != null) {
            ArrayList<Integer> zoomArray = new ArrayList<Integer>(1);
            // Counts zoom steps of 0.1, so a maximum of 2.0 gives about 20. The int cast
            // truncates.
            zoomArray.add((int) (zoomRange[1] / 0.1f));
            boolean isZoomSupported = zoomRange[1] > 0;
        }
    }

    @Override
    public float[] getExposureValues() {
        List<Object> list = sVendorCamera.queryValues(CameraKeys.aperture, cameraSetting.facing, cameraSetting.mode);
        float[] apertures = new float[list.size()];
        for (int i = 0; i < apertures.length; i++) {
            // Unboxing through the float cast requires every aperture value to be a Float; any
            // other boxed type throws ClassCastException.
            apertures[i] = (float) list.get(i);
        }
        return apertures;
    }

    @Override
    public void queryShaderZoomStep(TECameraSettings.ShaderZoomListener listener) {
        float[] zoomRange = sVendorCamera.getZoomRange();
        if (zoomRange == null || zoomRange.length < 2) {
            Logger2.error(TAG, "queryShaderZoomStep, zoomRange is invalid");
            return;
        }
        // One hundredth of the zoom span. For [1, 8] each step is 0.07.
        float zoomStep = (zoomRange[1] - zoomRange[0]) / 100;
        if (listener != null) {
            boolean isStepSupported = zoomStep > 0;
        }
    }

    @Override
    public int[] getFpsRanges() {
        List<Object> fpsRanges = sVendorCamera.queryValues(CameraKeys.videoFps,
                cameraSetting.facing, cameraSetting.mode);
        // Fewer than two entries yields null. Every entry must be an Integer or the cast throws.
        if (fpsRanges == null || fpsRanges.size() < 2) {
            return null;
        }
        int[] ranges = new int[fpsRanges.size()];
        for (int i = 0; i < fpsRanges.size(); i++) {
            ranges[i] = ((Integer) fpsRanges.get(i)).intValue();
        }
        return ranges;
    }

    public TEVendorCamera(Context context,
                          OpenCallback openCallback,
                          Handler handler,
                          int cameraType,
                          ErrorCallback errorCallback) {
        super(context, openCallback, handler, errorCallback);
        mCameraId = cameraType;
        // Needs sVendorCamera to be set already, so create() must run first. cameraSetting is
        // replaced later by open().
        sVendorCamera.setListeners(eventListener, mPictureListener, focusListener);
        cameraSetting = new TECameraSettings(context, cameraType);
    }

    public static TEVendorCamera create(int cameraType,
                                        Context context,
                                        OpenCallback openCallback,
                                        Handler handler,
                                        ErrorCallback errorCallback) {
        Logger2.info(TAG, "create... cameraType = " + cameraType);
        // The controller is built only once. A later call with another cameraType reuses the
        // existing controller and only the wrapper is new.
        if (sVendorCamera == null) {
            try {
                sVendorCamera = CameraController.create(context, cameraType);
                Logger2.info(TAG, "create, sVendorCamera = " + sVendorCamera);
            } catch (Exception e) {
                Logger2.debug(TAG, "Create TEVendorCamera Failed.", e);
                // Cleared so that the next create() tries again instead of keeping a half-built
                // controller.
                sVendorCamera = null;
                return null;
            }
            if (sVendorCamera == null) {
                return null;
            }
        }
        return new TEVendorCamera(context, openCallback, handler, cameraType, errorCallback);
    }

    @Override
    public int getCameraType() {
        return cameraSetting.cameraType;
    }

    @Override
    public void destroy() {
        Logger2.debug(TAG, "destroy");
        sVendorCamera.destroy();
    }

    @Override
    public void stopCapture() {
        Logger2.info(TAG, "stopCapture");
        sVendorCamera.stopPreview();
        if (listener != null) {
            // Reports stop reason 4 with no error.
            listener.onCaptureStopped(mCameraId, 4,
                    0, "TEVendorCamera preview stopped", sVendorCamera);
        }
    }

    @Override
    public void enableContinuousAf() {
        // Type 4 is the value pickFocusType treats as continuous focus. No point settings are
        // passed.
        int enableCaf = sVendorCamera.focusAt(4, null);
        Logger2.debug(TAG, "enableCaf ret = " + enableCaf);
    }

    @Override
    public void onZoomChanged(TECameraSettings.ZoomListener mZoomListener) {

    }

    @Override
    public void onFlashStateChanged(boolean isOpen) {

    }

    @Override
    public void onOpenResult(boolean result, String cameraId) {

    }

    @Override
    public boolean isTorchSupported() {
        // An empty flash mode list reports info -419 before the feature bundle is checked.
        if (sVendorCamera.queryValues(
                CameraKeys.flashMode, cameraSetting.facing, cameraSetting.mode).size() <= 0) {
            listener.onInfo(-419, -419, "Flash mode is null", sVendorCamera);
            return false;
        }

        // Keyed by cameraKey, which openCamera builds as "<cameraType>_<facing>".
        Bundle bundle = featureBundles.get(cameraSetting.cameraKey);
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean("camera_torch_supported", false);
    }

    @Override
    public void reportPreviewSize() {
        List<TEFrameSizei> previewSize =
                CameraUtils.toFrameSizes(sVendorCamera.getOutputSizes(SurfaceTexture.class));
        debugInfo.add(new DebugInfo.Entry(
                DebugInfo.Key.PREVIEW_SIZE, DebugInfo.ValueType.STRING,
                cameraSetting.cameraKey + "="
                        + previewSize.toString()));
        debugInfo.flush();
    }

    /**
     * Returns 0 on success or -100 when there is no provider manager. The preview size must be
     * settled before configSize, because the video size is picked against it.
     */
    private int prepareProvider() {
        if (providerManager == null) {
            Logger2.error(TAG, "_prepareProvider, ProviderManager is null.");
            return -100;
        } else {
            List<TEFrameSizei> previewSizes =
                    CameraUtils.toFrameSizes(sVendorCamera.getOutputSizes(SurfaceTexture.class));
            providerManager.prepare(previewSizes, null);
            if (providerManager.provider.usedForPreview) {
                cameraSetting.previewSize = providerManager.getPreviewSize();
            } else {
                Logger2.warn(TAG,
                        "_prepareProvider, This provider is not used for preview, "
                                + "calculate preview size separately.");
                // Providers not used for preview get the supported size closest to the one already
                // requested.
                cameraSetting.previewSize = CameraUtils.pickClosestSize(previewSizes,
                        cameraSetting.previewSize);
            }

            configSize(previewSizes);
            Logger2.debug(TAG, "_prepareProvider, previewSize: " + cameraSetting.previewSize);

            if (cameraSetting.previewSize != null) {
                // Info code 50 carries the chosen preview size as text.
                listener.onInfo(50,
                        0, cameraSetting.previewSize.toString(), sVendorCamera);
            }
            return 0;
        }
    }

    /**
     * 如果前置摄像机方向为：
     * 自然方向：  屏幕逆时针旋转90°到自然方向  逆时针旋转sensorOrient°到当前视角方向     逆时针：顺时针
     *            sensor   =  sensor            +  渲染时逆时针旋转rotate°            +  顺时针旋转rotate°
     * 逆向方向（ff） ：屏幕逆时针旋转90°到自然方向  顺时针旋转sensorOrient°到当前视角方向
     *            sensor   =  sensor            -  渲染时逆时针旋转rotate°            +  逆时针旋转rotate°
     *
     * 后置摄像机方向变换一致，仅在第二步旋转角度sensorOrient°时，把屏幕旋转只正反两个方向
     */
    @Override
    public int getFrameOrientation() {
        // Display rotation converted to degrees. It is expected in [0, 360), like the sensor
        // orientation.
        int rotate = CameraUtils.getDisplayDegrees(displayRotation);
        // Holds the facing; applyFaceAe later reads it as front (1) or rear (0).
        shouldReCreateStream = this.facing;
        CameraController vendorCamera = sVendorCamera;
        if (vendorCamera != null) {
            Integer iSensorOrientation = vendorCamera.getCharacteristic(CameraCharacteristics.SENSOR_ORIENTATION);
            if (iSensorOrientation != null) {
                sensorOrientation = iSensorOrientation;
            }
        }
        Logger2.debug(TAG, "getFrameOrientation, degrees = " + rotate + ", mSensorOrientation = " + sensorOrientation);
        if (shouldReCreateStream == 1) {
            // Front facing: sensor 270 with rotation 90 gives 0, then (360 - 0 + 180) % 360 = 180.
            orientation = (sensorOrientation + rotate) % 360;
            orientation = (360 - orientation + 180) % 360;
        } else {
            // The +360 keeps the operand non-negative, since Java's % keeps the sign. Sensor 90
            // with rotation 0 gives 90.
            orientation = (sensorOrientation - rotate + 360) % 360;
        }
        if (providerManager != null && providerManager.getProviderType() != 1) {
            // Providers other than type 1 get the angle mirrored, e.g. 90 becomes 270. The % 360
            // maps 0 back to 0 instead of 360.
            orientation = (360 - orientation) % 360;
        }
        return orientation;
    }

    @Override
    public Bundle fillFeatures() {
        Bundle base = super.fillFeatures();
        // Torch support means flash mode 3 is offered. That is what mapFlashMode(2) yields, the
        // value setTorch(true) sends.
        base.putBoolean("camera_torch_supported",
                sVendorCamera.queryValues(CameraKeys.flashMode,
                        cameraSetting.facing, cameraSetting.mode).contains(3));
        if (cameraSetting.cameraType == 11) {
            List<String> features = sVendorCamera.getSupportedFeatures(cameraSetting.facing, cameraSetting.mode);
            if (features != null && features.size() > 0) {
                for (String feature : features) {
                    switch (feature) {
                        case "device_support_wide_angle_mode":
                            base.putInt("device_support_wide_angle_mode", 1);
                            break;
                        case "enable_video_stabilization":
                            // The controller's stabilization feature is exposed under the
                            // antishake key.
                            base.putInt("device_support_antishake_mode", 1);
                            break;
                        case "enable_ai_night_video":
                            base.putInt("device_support_ai_night_video", 1);
                            break;
                    }
                }
            }
        } else if (cameraSetting.cameraType == 10) {
            float[] zoomRange = sVendorCamera.getZoomRange();
            if (zoomRange != null && zoomRange.length >= 2) {
                if (Math.abs(zoomRange[1] - 1.0f) < 1e-2f && cameraSetting.facing == 1) {
                    base.putBoolean("device_should_use_shader_zoom", true);
                }
            }
        }
        Logger2.info(TAG, "fillFeatures, feature bundle = " + base);
        return base;
    }

    @Override
    public void startCapture() {
        Logger2.info(TAG, "Camera startCapture...");
        if (providerManager == null) {
            Logger2.error(TAG, "ProviderManager is null.");
            return;
        }
        // Computed before the provider is prepared, so it uses the current display rotation and
        // facing.
        cameraSetting.frameOrientation = getFrameOrientation();
        try {
            if (prepareProvider() != 0) {
                Logger2.info(TAG, "Camera _prepareProvider failed...");
                return;
            }
            Logger2.debug(TAG, "current provider type = " + providerManager.getProviderType());
            // Surfaces are added only between prepareConfigure and configure. configure runs last,
            // after every surface and the video_fps extra are in place.
            sVendorCamera.prepareConfigure();
            // Provider types 1 and 8 use surface source 2, type 2 uses 3, and every other type
            // keeps the default 2.
            int surfaceFrom = 2;
            if (providerManager.getProviderType() == 1
                    || providerManager.getProviderType() == 8) {
                surfaceFrom = 2;
            } else if (providerManager.getProviderType() == 2) {
                surfaceFrom = 3;
            }
            sVendorCamera.addPreviewSurface(providerManager.getPreviewSurface(),
                    cameraSetting.previewSize.toSize(), surfaceFrom, -1);
            Logger2.debug(TAG, "sVendorCamera.addPreviewSurface, mProviderMgr.getPreviewSurface() = "
                    + providerManager.getPreviewSurface());
            // 添加拍照所用surface
            if (cameraSetting.pictureSize != null) {
                sVendorCamera.addPictureSurface(null, cameraSetting.pictureSize.toSize(),
                        3, ImageFormat.JPEG);
            }
            // 添加录制所用surface
            if (providerManager.getRecordSurface() != null) {
                // Uses videoSize from configSize, so a record surface needs a video size to have
                // been found.
                sVendorCamera.addRecordSurface(null, providerManager.getRecordSurface(),
                        cameraSetting.videoSize.toSize(), 4, -1);
            }

            // Only type 11 replaces the [min, max] video_fps set in open() with a range chosen
            // from the device's AE target ranges.
            if (11 == cameraSetting.cameraType) {
                List<int[]> choices = new ArrayList<>();
                List temp = sVendorCamera.queryValues(
                        CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                        cameraSetting.facing, cameraSetting.mode);
                if (temp != null && temp.size() > 0) {
                    Object object = temp.get(0);
                    if (object != null) {
                        // The query returns a single-element list whose first item is the whole
                        // Range array. It is flattened into [lower, upper] pairs.
                        Range<Integer>[] ranges = (Range<Integer>[]) object;
                        if (ranges != null && ranges.length > 0) {
                            for (Range<Integer> item : ranges) {
                                choices.add(new int[]{item.getLower(), item.getUpper()});
                            }
                        }
                    }
                }
                int[] chooseFpsRange = CameraUtils.chooseFpsRange(
                        cameraSetting.fpsOptions, cameraSetting.facing, cameraSetting.fpsSetting.getValue(), choices);
                Logger2.info(TAG, "startCapture, fpsRange = " + Arrays.toString(chooseFpsRange));
                cameraSetting.extras.putIntArray("video_fps", chooseFpsRange);
            }

            Logger2.info(TAG, "Configure...");
            sVendorCamera.configure();
        } catch (Throwable e) {
            Logger2.debug(TAG, "startCapture failed, " + e.getMessage(), e);
            if (listener != null) {
                listener.onPreviewError(cameraSetting.cameraType,
                        -425, null, sVendorCamera);
            }
        }
    }

    @Override
    public void applyBundle(Bundle param) {
        if (sVendorCamera != null) {
            sVendorCamera.restoreState(param);
        }
    }

    @Override
    public float[] getZoomRange() {
        // Always empty here; zoom limits come from queryZoomAbility instead.
        return new float[0];
    }

    @Override
    public void onPaused() {
        // do nothing
    }

    @Override
    public void setAperture(float aperture) {
        Bundle cameraArguments = new Bundle();
        cameraArguments.putFloat("aperture", aperture);
        applyBundle(cameraArguments);
    }

    @Override
    public void setTorch(boolean torch) {
        // On maps to 2 and off to 0, which mapFlashMode turns into controller modes 3 and 1.
        switchFlashMode(torch ? 2 : 0);
    }

    @Override
    public boolean supportsHdr() {
        return false;
    }

    @Override
    public boolean supportsSmoothZoom() {
        return false;
    }

    @Override
    public void setCallback(TECameraSettings.CameraStateListener callback) {
        this.callback = callback;
        sVendorCamera.takePicture();
    }

    @Override
    public void setCallbackAt(int usage, int usageSub,
                              TECameraSettings.CameraStateListener callback) {
        this.callback = callback;
        sVendorCamera.takePicture();
    }

    @Override
    public void startPreviewIfCertified(Cert cert) {
        // Without a passing certificate check the preview is not started and nothing is reported.
        if (CertChecker.check(cert, false)) {
            sVendorCamera.startPreview();
        }
    }

    @Override
    public void switchCameraMode(int mode) {
        // Only modes 0 and 1 are accepted; anything else is logged and leaves the settings
        // unchanged.
        if (mode != 1 && mode != 0) {
            Logger2.error(TAG, "switchCameraMode mode = " + mode + " not supported");
            return;
        }
        Logger2.info(TAG, "switchCameraMode mode = " + mode);
        cameraSetting.mode = mode;
        sVendorCamera.applySettings(cameraSetting);
    }

    public int enableFaceDetection(boolean isEnable) {
        List list = sVendorCamera.queryValues(
                CameraKeys.faceDetect, cameraSetting.facing, cameraSetting.mode);
        // Returns -200 when the mode list is empty or lacks mode 1. contains(1) compares with an
        // Integer, so the list must hold Integer values to match.
        if (list.size() <= 0) {
            Logger2.error(TAG, "Face detection mode is null");
            return -200;
        }
        if (!list.contains(1)) {
            Logger2.error(TAG, "Do not supported face detection");
            return -200;
        }
        Bundle cameraArguments = new Bundle();
        cameraArguments.putInt("face_detect", isEnable ? 1 : 0);
        applyBundle(cameraArguments);
        return 0;
    }

    @Override
    public boolean setExposureCompensation(int ev) {
        if (!cameraSetting.exposureInfo.isSupported()) {
            Logger2.warn(TAG, "Current camera doesn't support setting exposure compensation.");
            listener.onInfo(-414, -414,
                    "Current camera doesn't support setting exposure compensation.", sVendorCamera);
            return false;
        }

        // Bounds are inclusive. With [-4, 4], 4 is accepted and 5 is rejected with info -415.
        if (ev > cameraSetting.exposureInfo.max
                || ev < cameraSetting.exposureInfo.min) {
            String errMsg = "Invalid exposure compensation value: " + ev
                    + ", it must between [" + cameraSetting.exposureInfo.min
                    + ", " + cameraSetting.exposureInfo.max + "].";
            Logger2.warn(TAG, errMsg);
            listener.onInfo(-415, -415, errMsg, sVendorCamera);
            return false;
        }
        Bundle cameraArguments = new Bundle();
        cameraArguments.putInt("exposure_compensation", ev);
        applyBundle(cameraArguments);
        // Recorded only after the bundle has been handed to the controller.
        cameraSetting.exposureInfo.current = ev;
        return true;
    }

    @Override
    public void switchFlashMode(int flashMode) {
        Logger2.debug(TAG, "switchFlashMode: " + flashMode);
        if (sVendorCamera.queryValues(
                CameraKeys.flashMode, cameraSetting.facing, cameraSetting.mode).size() <= 0) {
            listener.onInfo(-419, -419, "Flash mode is null", sVendorCamera);
            return;
        }
        int ci2FlashMode = mapFlashMode(flashMode);
        if (ci2FlashMode < 0) {
            Logger2.error(TAG, "Find flash mode: " + flashMode + " failed.");
            return;
        }
        Bundle cameraArguments = new Bundle();
        cameraArguments.putInt("flash_mode", ci2FlashMode);
        applyBundle(cameraArguments);
    }

    private void configSize(List<TEFrameSizei> previewSize) {
        List<TEFrameSizei> pictureSize
                = CameraUtils.toFrameSizes(sVendorCamera.getOutputSizes(ImageFormat.JPEG));
        if (pictureSize != null && !pictureSize.isEmpty()) {
            if (pictureSizePicker != null) {
                // A custom picker is consulted first. A null from it falls back to the default
                // pick near the current picture size.
                TEFrameSizei size = pictureSizePicker.pick(pictureSize, previewSize);
                if (size != null) {
                    cameraSetting.pictureSize = size;
                } else {
                    cameraSetting.pictureSize = CameraUtils.pickSize(pictureSize,
                            cameraSetting.pictureSize);
                }
            } else {
                cameraSetting.pictureSize = CameraUtils.pickSize(pictureSize,
                        cameraSetting.pictureSize);
            }
        }

        List<TEFrameSizei> videoSize
                = CameraUtils.toFrameSizes(
                        sVendorCamera.getOutputSizes(MediaRecorder.class, cameraSetting.fpsSetting.max));
        if (videoSize != null && !videoSize.isEmpty()) {
            // Matched against the preview size, which prepareProvider has already set.
            cameraSetting.videoSize = CameraUtils.pickSize(videoSize, cameraSetting.previewSize);
        }
        Logger2.info(TAG, "configSize, previewSizes: " + previewSize + ", pictureSizes: "
                + pictureSize + ", videoSizes: " + videoSize);
        Logger2.info(TAG, "configSize, videoSize: " + cameraSetting.videoSize
                + ", previewSize: " + cameraSetting.previewSize
                + ", pictureSize: " + cameraSetting.pictureSize);
    }

    @Override
    public void applyFaceAe(int type) {
        // Type 1 applies to the front camera only, 2 to the rear only, and 3 to both; any other
        // type does nothing.
        if (type == 1) {
            if (shouldReCreateStream == 1) {
                enableFaceDetection(true);
                Logger2.info(TAG, "use faceae for front");
            }
        } else if (type == 2) {
            if (shouldReCreateStream == 0) {
                enableFaceDetection(true);
                Logger2.info(TAG, "use faceae for rear");
            }
        } else if (type == 3) {
            enableFaceDetection(true);
            Logger2.info(TAG, "use faceae for all");
        }
    }

    /**
     * Point focus picks region focus (2), else region metering (3). Otherwise it picks continuous
     * (4), else auto (1). Returns -200 when none apply.
     */
    public int pickFocusType(int[] focusTypes, boolean isPointFocus) {
        boolean hasContinuousFocus = false;
        boolean hasRegionFocus = false;
        boolean hasAutoFocus = false;
        boolean hasRegionMetering = false;
        for (int focusType : focusTypes) {
            if (focusType == 2) {
                hasRegionFocus = true;
            } else if (focusType == 1) {
                hasAutoFocus = true;
            } else if (focusType == 3) {
                hasRegionMetering = true;
            } else if (focusType == 4) {
                hasContinuousFocus = true;
            }
        }
        if (isPointFocus) {
            if (hasRegionFocus) {
                return 2;
            } else if (hasRegionMetering) {
                return 3;
            }
        } else {
            if (hasContinuousFocus) {
                return 4;
            } else if (hasAutoFocus) {
                return 1;
            }
        }
        return -200;
    }

    private int openCamera(TECameraSettings params, Cert cert) {
        mZoom = 1.0f;
        // Type 10 always asks the controller for face detection and drops the useCameraFaceDetect
        // extra.
        if (cameraSetting.cameraType == 10) {
            params.extras.putInt("face_detect", 1);
            params.extras.remove("useCameraFaceDetect");
        }
        // For example, type 10 facing 1 gives "10_1", the key used by isTorchSupported.
        cameraSetting.cameraKey = cameraSetting.cameraType + "_" + cameraSetting.facing;

        // A failed certificate check returns -428 before the controller is opened.
        if (!CertChecker.check(cert, true)) {
            return -428;
        }
        int ret = sVendorCamera.open(handler, params);
        if (ret == 0) {
            // Features are filled only after a successful open, and info 1 tells the listener they
            // are ready.
            fillFeatures();
            if (listener != null) {
                listener.onInfo(1, 0,
                        "TEVendorCamera features is ready.", sVendorCamera);
            }
        }
        return ret;
    }

    @Override
    public int open(TECameraSettings params, Cert cert) {
        super.open(params, cert);
        Logger2.info(TAG, "Open camera mode = " + params.mode
                + " type = " + params.cameraType);
        // The caller's settings object replaces the one built in the constructor, so later changes
        // go to the caller's instance.
        this.cameraSetting = params;
        facing = cameraSetting.facing;
        // Defaults to the requested [min, max]. startCapture may replace it for type 11.
        cameraSetting.extras.putIntArray("video_fps",
                new int[]{cameraSetting.fpsSetting.min, cameraSetting.fpsSetting.max});
        return openCamera(cameraSetting, cert);
    }

    @Override
    public void zoomBy(float scaleFactor, TECameraSettings.ZoomListener zoomListener) {
        // Enlarging while already at or past the maximum pins the zoom to mMaxZoom.
        if (mZoom >= mMaxZoom && scaleFactor > 1.0f) {
            Logger2.debug(TAG, "mNowZoom = " + mZoom
                    + ";mMaxZoom = " + mMaxZoom + ";factor = " + scaleFactor);
            mZoom = mMaxZoom;
        } else if (mZoom * scaleFactor <= 1.0f) {
            Logger2.debug(TAG, "set mNowZoom to 1 factor = " + scaleFactor);
            mZoom = 1.0f;
        } else {
            Logger2.debug(TAG, "mNowZoom = " + mZoom);
            mZoom = Math.min(mZoom * scaleFactor, mMaxZoom);
        }
        Logger2.info(TAG, "zoomV2: " + mZoom);

        int ret = sVendorCamera.zoom(mZoom);
        if (ret != 0) {
            Logger2.error(TAG, "zoomV2 failed, code = " + ret);
        }
    }

    @Override
    public TEFrameSizei pickPreviewSize(float ratio, TEFrameSizei previewResolution) {
        List<Size> previewSize = sVendorCamera.getOutputSizes(SurfaceTexture.class);
        List<Size> newPictureSize = sVendorCamera.getOutputSizes(ImageFormat.JPEG);

        List<TEFrameSizei> result = new ArrayList<>();
        for (Size s : previewSize) {
            int width = s.getWidth();
            int height = s.getHeight();
            TEFrameSizei size = new TEFrameSizei(width, height);
            result.add(size);
        }
        TEFrameSizei pickedPreviewSize;
        // An explicit resolution takes priority over the aspect ratio.
        if (previewResolution != null) {
            pickedPreviewSize = CameraUtils.pickClosestSize(result, previewResolution);
        } else {
            pickedPreviewSize = CameraUtils.pickSizeByRatio(result, ratio);
        }
        if (pickedPreviewSize == null) return null;
        // An unchanged size returns early and keeps the current picture size.
        if (pickedPreviewSize.equals(cameraSetting.previewSize)) return pickedPreviewSize;

        cameraSetting.previewSize = pickedPreviewSize;
        List<TEFrameSizei> pictureSize = new ArrayList<>();
        result.clear();
        for (Size s : newPictureSize) {
            int width = s.getWidth();
            int height = s.getHeight();
            TEFrameSizei size = new TEFrameSizei(width, height);
            pictureSize.add(size);
        }
        // The picture size is re-picked only when the preview size actually changed.
        cameraSetting.pictureSize = CameraUtils.pickPictureSize(pictureSize, cameraSetting.previewSize,
                cameraSetting.pictureSize);
        return pickedPreviewSize;
    }

    @Override
    public void startZoom(float zoomLevel, TECameraSettings.ZoomListener zoomListener) {
        // Clamped to [1, mMaxZoom], the real maximum recorded by queryZoomAbility.
        if (zoomLevel > mMaxZoom) {
            zoomLevel = mMaxZoom;
        } else if (zoomLevel < 1.0f) {
            zoomLevel = 1.0f;
        }
        Logger2.info(TAG, "startZoom: " + zoomLevel);
        int ret = sVendorCamera.zoom(zoomLevel);
        if (ret != 0) {
            Logger2.error(TAG, "startZoom failed, code = " + ret);
        }
    }

    /**
     * Maps 0→1, 1→2, 2→3 and 3→0. Any other value gives -200, which switchFlashMode treats as
     * failure.
     */
    public int mapFlashMode(int openglFlashMode) {
        switch (openglFlashMode) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 0;
            default:
                return -200;
        }
    }
}
