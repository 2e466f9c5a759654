/*
 * Adapts the camera unit SDK to the engine's CameraKit2 interface. It authenticates a shared
 * CameraUnitClient, opens a camera by type string, configures preview, picture and video streams,
 * and translates the engine's integer codes for facing, mode, focus and flash into SDK strings and
 * values. Control runs from open to mCameraStateCallback.onCameraOpened, which builds a per-mode
 * CameraUnit2 handler, and then to startPreview; after that, setters change parameters with
 * setParameter and call applySurfaces to re-issue the preview. The ConditionVariable mOpenLock
 * turns asynchronous SDK callbacks into waits of at most 2500 ms for authentication, opening and
 * internal camera switches. extras records values already applied to the device,
 * cameraSettings.featureParameters feeds stream configuration, state gates most calls, and init
 * must run before open.
 */
package com.ss.android.ttvecamera.cameraunit;

import android.content.Context;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import com.oplus.ocs.base.common.ConnectionResult;
import com.oplus.ocs.base.common.api.OnConnectionFailedListener;
import com.oplus.ocs.base.common.api.OnConnectionSucceedListener;
import com.oplus.ocs.camera.CameraDevice;
import com.oplus.ocs.camera.CameraDeviceConfig;
import com.oplus.ocs.camera.CameraDeviceInfo;
import com.oplus.ocs.camera.CameraParameter;
import com.oplus.ocs.camera.CameraPictureCallback;
import com.oplus.ocs.camera.CameraPreviewCallback;
import com.oplus.ocs.camera.CameraRecordingCallback;
import com.oplus.ocs.camera.CameraStateCallback;
import com.oplus.ocs.camera.CameraUnit;
import com.oplus.ocs.camera.CameraUnitClient;
import com.ss.android.ttvecamera.CameraFrame;
import com.ss.android.ttvecamera.CameraParams;
import com.ss.android.ttvecamera.CameraSetting;
import com.ss.android.ttvecamera.Logger2;
import com.ss.android.ttvecamera.metering.CameraHelper;
import com.ss.android.ttvecamera.vendor.CameraKit2;
import com.ss.android.ttvecamera.vendor.CameraListener;
import com.ss.android.ttvecamera.vendor.CaptureCallback;
import com.ss.android.ttvecamera.vendor.FrameCallback;
import com.ss.android.ttvecamera.vendor.SurfaceInfo;
import com.ss.android.ttvecamera.vendor.SurfaceRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEOpCameraUnit extends CameraKit2 {
    private static final String TAG = "TEOpCameraUnit";
    /**
     * Shared by every instance. create skips authentication only when this is non-null and
     * sbAuthSuccess is true, and most queries return empty results while it is null.
     */
    public static CameraUnitClient sCameraUnitClient = null;
    /**
     * Written by the connection listeners on the authentication thread; on the asynchronous path
     * it can still be false when create returns.
     */
    public static boolean sbAuthSuccess = false;

    /**
     * Info for the opened camera in mMode. It is set in onCameraOpened and setCameraSettings,
     * cleared by releaseDevice, and is part of the isDeviceReady check.
     */
    public CameraDeviceInfo mDeviceInfo;
    /**
     * Device handed over by onCameraOpened; null before opening and after releaseDevice.
     */
    public CameraDevice mCameraDevice;
    public CameraListener mCameraListener;
    /**
     * Handler on mAuthThread. It receives the connection listeners, the openCamera state callbacks
     * and the preview callbacks, so none of them runs on the thread that blocks on mOpenLock.
     */
    public Handler mHandler;
    public HandlerThread mAuthThread;
    /**
     * Handler passed to open; picture callbacks and the gyro focus listener are delivered on it.
     */
    public Handler mHandlerOpen;
    /**
     * Closed before an asynchronous request and opened by that request's callback, with each wait
     * bounded to 2500 ms. Authentication, open and switchCamera share this one lock, so only one
     * of those waits can be meaningful at a time.
     */
    public final ConditionVariable mOpenLock = new ConditionVariable();
    /**
     * SDK mode string produced by toModeType. It selects the device info, the supported sizes, the
     * stream setup and the mode handler.
     */
    public String mMode = "video_mode";
    /**
     * Set by restore when a change needs the streams configured again while previewing.
     * stopPreview then leaves state unchanged, and startPreview re-applies the stored flash mode
     * and clears the flag.
     */
    public boolean mShouldReCreateStream = false;
    /**
     * Mode-specific helper built for the video, photo, night and slow video modes; startPreview
     * calls it to add session settings and to reset exposure.
     */
    public CameraUnit2 mModeHandler;
    /**
     * True while restore has swapped the back camera from rear_sat to rear_main. While it is set,
     * the state callback keeps mOpenLock closed on close and starts preview itself on open.
     */
    public boolean mSwitchCameraInternally = false;
    /**
     * Optional gyro helper from setHelper, used for the one-shot refocus after a focus request of
     * type 2.
     */
    public CameraHelper mGyroManager;

    @Override
    public List<Float> getSupportedZoomRatios() {
        CameraDeviceInfo deviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if (deviceInfo == null) {
            Logger2.error(TAG, "getExposureCompensation failed, device is not ready");
            return new ArrayList<>();
        }
        Range<Integer> exposureRange =
                deviceInfo.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (exposureRange != null) {
            List<Float> result = new ArrayList<>();
            result.add((float) exposureRange.getLower());
            result.add((float) exposureRange.getUpper());
            return result;
        }
        return super.getSupportedZoomRatios();
    }

    /**
     * Set by init. primarySurfaces become preview streams, secondarySurfaces become picture
     * streams, and the first tertiarySurfaces entry supplies the video size.
     */
    public SurfaceRegistry mSurfaceConfig;
    /**
     * Frame callback from init; the picture callbacks return early while it is null.
     */
    public FrameCallback mStateListener;
    public CaptureCallback mExtraCallback;

    /**
     * Builds an instance, which starts its authentication thread, and reuses the shared client
     * when an earlier authentication succeeded. Otherwise it authenticates again and replaces
     * sCameraUnitClient. On the asynchronous path the client comes back before the connection
     * result is known, so callers must accept both a null result and a client that is still
     * connecting.
     */
    public static CameraKit2 create(Context context) {
        Logger2.info(TAG, "create camera unit...sCameraUnitClient = " + sCameraUnitClient
                + ", sbAuthSuccess = " + sbAuthSuccess);
        TEOpCameraUnit instance = new TEOpCameraUnit();
        if ((sCameraUnitClient != null && sbAuthSuccess)) {
            return instance;
        } else {
            // The new instance's listener is still null, so failure callbacks raised before init
            // is called reach no CameraListener.
            sCameraUnitClient = instance.authenticate(context);
            if (sCameraUnitClient == null) {
                // Stops this instance's looper thread before the null result is returned.
                instance.destroy();
                return null;
            }
        }
        return instance;
    }

    /**
     * Quits the authentication looper after its queued messages have run, then drops the handler
     * and the thread; code that later reads mHandler gets null.
     */
    public void destroy() {
        Logger2.info(TAG, "destroy...");
        mAuthThread.quitSafely();
        mHandler = null;
        mAuthThread = null;
    }

    /**
     * Starts a dedicated looper thread for each instance. getLooper waits until the thread has
     * prepared its looper, so mHandler is usable as soon as the constructor returns.
     */
    public TEOpCameraUnit() {
        mAuthThread = new HandlerThread("authentication-thread");
        mAuthThread.start();
        Looper looper = mAuthThread.getLooper();
        mHandler = new Handler(looper);
    }

    /**
     * Obtains the SDK client in one of two ways. With asynchronous authentication it registers
     * listeners and returns the client at once, and sbAuthSuccess is set later on mHandler.
     * Otherwise, on API 23 or higher, it waits up to 2500 ms on mOpenLock and returns the client
     * only if sbAuthSuccess is then set. Below API 23 it returns null.
     */
    private CameraUnitClient authenticate(Context context) {
        CameraUnitClient client;
        if (CameraUnitClient.isSupportAsyncAuthenticate(context)) {
            client = CameraUnit.getCameraClient(context);
            if (client == null) {
                return null;
            }
            client.addOnConnectionSucceedListener(new OnConnectionSucceedListener() {
                @Override
                public void onConnectionSucceed() {
                    sbAuthSuccess = true;
                    Logger2.info(TAG,
                            "getCameraClient, AsyncAuthentication success!");
                }
            }, mHandler).addOnConnectionFailedListener(new OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult connectionResult) {
                    sbAuthSuccess = false;
                    Logger2.error(TAG,
                            "getCameraClient, AsyncAuthentication Failed!!!");
                    // mCameraListener is only set by init, so this report reaches a listener only
                    // when the result arrives after init.
                    if (mCameraListener != null) {
                        mCameraListener.onError(-428,
                                String.valueOf(11));
                    }

                }
            }, mHandler);
        } else {
            // Closed before the listeners are added, so a callback that fires immediately on the
            // authentication thread still releases the wait below.
            mOpenLock.close();

            if (Build.VERSION.SDK_INT >= 23) {
                client = CameraUnit.getCameraClient(context);
                if (client == null) {
                    return null;
                }
                client.addOnConnectionSucceedListener(new OnConnectionSucceedListener() {
                    @Override
                    public void onConnectionSucceed() {
                        Logger2.info(TAG, "getCameraClient, Authentication success.");
                        sbAuthSuccess = true;
                        // Releases the block in authenticate. The listener runs on mHandler, which
                        // is a different thread from the caller, so the wait cannot deadlock on
                        // itself.
                        mOpenLock.open();
                    }
                }, mHandler).addOnConnectionFailedListener(new OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Logger2.error(TAG, "getCameraClient, Authentication Failed!!!");
                        sbAuthSuccess = false;
                        mOpenLock.open();
                        if (mCameraListener != null) {
                            mCameraListener.onError(-428,
                                    String.valueOf(11));
                        }
                    }
                }, mHandler);
                // A timeout only reports an error. The result below still depends on
                // sbAuthSuccess, so a success that arrives after 2500 ms still makes this call
                // return null.
                if (!mOpenLock.block(2500)) {
                    Logger2.error(TAG,
                            "getCameraClient, time out waiting to lock camera authentication.");
                    if (mCameraListener != null) {
                        mCameraListener.onError(-428,
                                String.valueOf(11));
                    }
                }
                if (!sbAuthSuccess) {
                    return null;
                }
            } else {
                // Synchronous authentication is used only from API 23; older releases get no
                // client.
                return null;
            }
        }
        return client;
    }

    @Override
    public <T> List<Size> getSupportedSizes(Class<T> klass) {
        CameraDeviceInfo deviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if (deviceInfo == null) {
            Logger2.error(TAG, "getSupportedPreviewSizes, deviceInfo is null");
            return null;
        }

        Map<String, String> configuredFeatures = new HashMap<>();
        fillConfiguredFeatures(configuredFeatures);
        return "video_mode".equals(mMode) || "slowvideo_mode".equals(mMode) ?
                deviceInfo.getSupportVideoSize(configuredFeatures) :
                deviceInfo.getSupportPreviewSize(2, configuredFeatures);
    }

    @Override
    public List<Size> getSupportedSizes(int captureFormat) {
        CameraDeviceInfo deviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if (deviceInfo == null) {
            Logger2.error(TAG, "getSupportedCaptureSizes, deviceInfo is null");
            return null;
        }

        Map<String, String> configuredFeatures = new HashMap<>();
        fillConfiguredFeatures(configuredFeatures);
        return deviceInfo.getSupportPictureSize(configuredFeatures);
    }

    @Override
    public <T> List<Size> getSupportedSizes(Class<T> klass, int captureFormat) {
        CameraDeviceInfo deviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if (deviceInfo == null) {
            Logger2.error(TAG, "getSupportedVideoSizes, deviceInfo is null");
            return null;
        }

        Map<String, String> configuredFeatures = new HashMap<>();
        fillConfiguredFeatures(configuredFeatures);
        return deviceInfo.getSupportVideoSize(configuredFeatures);
    }

    @Override
    public int[] getSupportedFormats() {
        CameraDeviceInfo deviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if (deviceInfo == null) {
            Logger2.error(TAG,
                    "getSupportedAutoFocus failed, deviceInfo is null");
            return new int[0];
        }
        List<Integer> focusModes = deviceInfo.
                getPreviewParameterRange(CameraParameter.FOCUS_MODE);
        if (focusModes == null) {
            Logger2.error(TAG,
                    "getSupportedAutoFocus failed, focus mode is not available");
            return new int[0];
        }
        int[] result = new int[focusModes.size()];
        for (int i = 0; i < focusModes.size(); i++) {
            // Starts at 0, so any device value without a case produces 0 in the result.
            int mode = 0;
            // map device focus modes to the engine's focus modes
            switch (focusModes.get(i)) {
                case 1:
                    mode = 1;
                    break;
                case 2:
                    mode = 4;
                    break;
                case 3:
                    mode = 2;
                    break;
                case 4:
                    mode = 3;
                    break;
                default:
                    break;
            }
            result[i] = mode;
        }
        return result;
    }

    /**
     * Re-issues the preview request with every parameter set so far. setZoom, setParams, restore
     * and the gyro listener call it after setParameter so that the change takes effect. It
     * dereferences mDeviceInfo and mCameraDevice, so it needs an opened device.
     */
    public void applySurfaces(SurfaceRegistry configurations) {
        Logger2.info(TAG, "startPreview");
        Map surfaces = new HashMap<>();
        if (configurations != null) {
            for (SurfaceInfo surfaceInfo : configurations.primarySurfaces) {
                // Every entry uses the first physical camera type as its key, so the map ends up
                // holding a single surface, the last one in primarySurfaces. A null registry gives
                // an empty map.
                surfaces.put(mDeviceInfo.getPhysicalCameraTypeList().get(0), surfaceInfo.surface);
                Logger2.info(TAG, "startPreview add preview surface: " + surfaceInfo.surface);
            }
        }
        int sensorOrientation =
                mDeviceInfo.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // JPEG orientation is set to the raw sensor orientation on every call, with no adjustment
        // for device rotation.
        mCameraDevice.setParameter(CaptureRequest.JPEG_ORIENTATION,
                sensorOrientation);
        mCameraDevice.startPreview(surfaces, mPreviewCallback, mHandler);
    }

    @Override
    public int setZoom(float zoom) {
        if (!isDeviceReady()) {
            Logger2.error(TAG, "setZoom failed, you must open camera first.");
            return -440;
        }
        if (4 != state) {
            Logger2.error(TAG,
                    "setZoom failed, camera is not previewing, state = " + state);
            return -1;
        }
        mCameraDevice.setParameter(CameraParameter.ZOOM_RATIO, zoom);
        Logger2.info(TAG, "setZoom zoom value = " + zoom);
        if (mCameraListener != null) {
            mCameraListener.onZoomChanged(zoom);
        }
        try {
            applySurfaces(mSurfaceConfig);
        } catch (IllegalArgumentException e) {
            Logger2.exception(TAG, "setZoom exception occurred: ", e);
            return -1;
        }
        return 0;
    }

    @Override
    public float[] getTransformMatrix() {
        CameraDeviceInfo mLogicDeviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if (null == mLogicDeviceInfo) {
            Logger2.warn(TAG, "getSupportedZoom, deviceInfo is null.");
            return new float[0];
        }

        List<Float> supportedZoomRatio =
                mLogicDeviceInfo.getPreviewParameterRange(CameraParameter.ZOOM_RATIO);
        if (supportedZoomRatio == null || supportedZoomRatio.isEmpty()) {
            Logger2.warn(TAG, "getSupportedZoom, zoom ratio range is not available.");
            return new float[0];
        }
        Logger2.info(TAG, "Zoom range: [" + supportedZoomRatio.get(0) + ", "
                + supportedZoomRatio.get(supportedZoomRatio.size() - 1) + "]");
        float maxZoom = supportedZoomRatio.get(supportedZoomRatio.size() - 1);
        return new float[]{supportedZoomRatio.get(0), maxZoom};
    }

    @Override
    public void stopPreview() {
        Logger2.info(TAG, "stopCapture...");
        if (!isDeviceReady()) {
            Logger2.error(TAG, "stopCapture Device is not ready.");
            return;
        } else if (4 != state) {
            Logger2.warn(TAG, "stopCapture, Invalid state: " + state);
        } else {
            try {
                mCameraDevice.stopPreview();
            } catch (Exception e) {
                Logger2.exception(TAG, "stopCapture failed, exception occur", e);
            } finally {
                // Drops to state 2 unless a stream recreation is pending. In that case state stays
                // at 4, which startPreview also accepts for the restart that follows.
                if (!mShouldReCreateStream) {
                    setState(2);
                }
            }
        }
    }

    @Override
    public void startPreview() {
        Logger2.info(TAG, "Camera startCapture...");
        if (!isDeviceReady()) {
            Logger2.error(TAG, "startCapture failed, Device is not ready.");
            return;
        } else if (2 != state
                && 4 != state) {
            Logger2.warn(TAG, "startCapture failed Invalid state: " + state);
            return;
        }

        try {
            CameraDeviceConfig.Builder configBuilder =
                     mCameraDevice.createCameraDeviceConfig();

            List<CameraDeviceConfig.PreviewConfig> previewConfig = new ArrayList<>();
            // Each primary surface becomes a preview stream on the current camera type, with its
            // surface type converted by toTemplateType.
            for (SurfaceInfo previewSurface : mSurfaceConfig.primarySurfaces) {
                Logger2.info(TAG, "startCapture add preview Config, size = "
                        + previewSurface.size + " type = " + previewSurface.type);
                previewConfig.add(new CameraDeviceConfig.PreviewConfig(cameraSettings.cameraType,
                        previewSurface.size, toTemplateType(previewSurface.type)));
            }
            configBuilder.setPreviewConfig(previewConfig);

            // Picture streams are configured only in the still capture modes; the video modes get
            // none.
            if ("night_mode".equals(mMode) || "portrait_mode".equals(mMode)
                || "photo_mode".equals(mMode)) {
                List<CameraDeviceConfig.PictureConfig> pictureConfig = new ArrayList<>();
                for (SurfaceInfo captureSurface : mSurfaceConfig.secondarySurfaces) {
                    Logger2.info(TAG, "startCapture add picture Config, size = "
                            + captureSurface.size + " type = " + captureSurface.type + " format = "
                            + captureSurface.format);
                    pictureConfig.add(new CameraDeviceConfig.PictureConfig(cameraSettings.cameraType,
                            captureSurface.size, captureSurface.format));
                }
                configBuilder.setPictureConfig(pictureConfig);
            }

            // Only the first tertiary surface's size is used as the video size, and an empty list
            // leaves it unset.
            if (("video_mode".equals(mMode) || "slowvideo_mode".equals(mMode))
                && mSurfaceConfig.tertiarySurfaces.size() > 0) {
                Logger2.info(TAG, "startCapture add video size = "
                        + mSurfaceConfig.tertiarySurfaces.get(0).size);
                configBuilder.setVideoSize(mSurfaceConfig.tertiarySurfaces.get(0).size);
            }

            // On rear_sat in video mode, the feature bundle is forced to plain stabilization with
            // super stabilization off; extras keeps whatever value was requested.
            if ("rear_sat".equals(cameraSettings.cameraType)
                    && "video_mode".equals(mMode)) {
                cameraSettings.featureParameters.putBoolean("enable_video_stabilization", true);
                cameraSettings.featureParameters.putBoolean("enable_super_Stabilization", false);
            }

            // The mode handler adds its own settings before build. configure has to come before
            // resetExposure and the preview request, which act on the configured session.
            mModeHandler.configureSession(configBuilder);

            mCameraDevice.configure(configBuilder.build());
            mModeHandler.resetExposure();

            // After a recreation, the flash mode stored in extras is applied again on the new
            // session; when none is stored, the default 1 maps to off.
            if (mShouldReCreateStream) {
                setFlashMode(extras.getInt("flash_mode", 1));
            }

            applySurfaces(mSurfaceConfig);
            // State moves to 4 and the flag is cleared only after the preview request succeeded; a
            // throw skips both.
            setState(4);
            mShouldReCreateStream = false;
            if (mCameraListener != null) {
                mCameraListener.onPreviewStart();
            }
            Logger2.info(TAG, "startCapture done");
        } catch (Exception e) {
            Logger2.exception(TAG, "startCapture failed, exception occurred: ", e);
            if (mCameraListener != null) {
                mCameraListener.onInfo(-425, "startCapture failed, exception "
                        + "occurred: " + e.getMessage());
            }
        }
    }

    @Override
    public <T> List<T> getCharacteristicList(CameraCharacteristics.Key<T> key, int facing,
                                             int unitMode) {
        String unitModeString = toModeType(unitMode);
        String facingString = selectCamera(facing, unitModeString);
        if (facingString == null) {
            Logger2.warn(TAG, "getFeatureParameterRange failed, cameraType is null facing = " + facing
                    + " mode = " + unitMode);
            return new ArrayList<>();
        }

        if ("flash_mode".equals(key.getName())) {
            return (List<T>) getSupportedFlashModes(facingString, unitModeString);
        } else if (CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES.getName()
                .equals(key.getName())) {
            return (List<T>) getAvailableFpsRanges(facingString, unitModeString);
        }

        return super.getCharacteristicList(key, facing, unitMode);
    }
    @Override
    public int setParams(int focusType, CameraParams params) {
        if (!isDeviceReady()) {
            Logger2.error(TAG, "setFocus failed, device is not ready");
            return -440;
        }
        if (4 != state) {
            Logger2.error(TAG,
                    "setFocus failed, camera is not previewing, state = " + state);
            return -1;
        }

        int focusMode = 3;
        boolean focusGyro = false;

        switch (focusType) {
            case 1:
                focusMode = 1;
                break;
            case 2:
                // Type 2 keeps the default focus mode and additionally arms the gyro listener,
                // which later switches to focus mode 2.
                focusGyro = true;
                break;
            case 3:
                focusMode = 4;
                break;
            case 4:
                focusMode = 2;
                break;
            default:
                break;
        }
        mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                0);
        mCameraDevice.setParameter(CameraParameter.FOCUS_MODE, focusMode);
        if (params != null) {
            Logger2.debug(TAG,
                        "SENSOR_INFO_ACTIVE_ARRAY_SIZE: rectSensorActiveArraySize = "
                                    + getCharacteristic(
                                            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
            // The AE region has twice the side of the AF region; see toSensorRect.
            RectF focusRect = toSensorRect(params, 0);
            RectF aeRect = toSensorRect(params, 1);
            mCameraDevice.setParameter(CameraParameter.AF_REGIONS, focusRect);
            mCameraDevice.setParameter(CameraParameter.AE_REGIONS, aeRect);

            Logger2.info(TAG, "setFocus focus rect = " + focusRect + " aeRect = " + aeRect);

        }

        Logger2.info(TAG, "setFocus focus mode = " + focusMode);

        try {
            applySurfaces(mSurfaceConfig);
        } catch (IllegalArgumentException e) {
            Logger2.exception(TAG, "setFocus exception occurred: ", e);
            return -1;
        }
        // Registered only after the preview was re-issued; the listener unregisters itself after
        // its first call.
        if (focusGyro && mGyroManager != null) {
            mGyroManager.registerListener(focusListener, mHandlerOpen);
        }
        return 0;
    }

    @Override
    public int setParams(CameraParams params) {
        if (!isDeviceReady()) {
            return -1;
        }
        if (4 != state) {
            Logger2.error(TAG,
                    "setAE failed, camera is not previewing, state = " + state);
            return -1;
        }
        mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                0);
        if (params != null) {
            Logger2.debug(TAG,
                        "SENSOR_INFO_ACTIVE_ARRAY_SIZE: rectSensorActiveArraySize = "
                                    + getCharacteristic(
                                            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
            RectF aeRect = toSensorRect(params, 1);
            mCameraDevice.setParameter(CameraParameter.AE_REGIONS, aeRect);
            mCameraDevice.setParameter(CaptureRequest.CONTROL_MODE,
                    1);
            mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_MODE,
                    1);

            Logger2.info(TAG, "setAE, aeRect = " + aeRect);
        }
        try {
            applySurfaces(mSurfaceConfig);
        } catch (IllegalArgumentException e) {
            Logger2.exception(TAG, "setAE exception occurred: ", e);
            return -1;
        }
        return 0;
    }

    @Override
    public List<String> getCapabilities(int facing, int unitMode) {
        if (sCameraUnitClient == null) {
            Logger2.error(TAG, "getAllSupportedFeature failed, cameraUnitClient is null, facing = "
                    + facing);
            return new ArrayList<>();
        }
        List<String> result;
        String unitModeString = toModeType(unitMode);
        String facingString = selectCamera(facing, unitModeString);
        if (facingString == null) {
            Logger2.error(TAG, "getAllSupportedFeature failed, cameraId is null, facing = " + facing);
            return new ArrayList<>();
        }

        Map<String, List<String>> allModes = sCameraUnitClient.getAllSupportCameraMode();
        if (allModes == null) {
            Logger2.error(TAG,
                    "getAllSupportedFeature failed, getAllSupportCameraMode is null");
            return new ArrayList<>();
        }
        Logger2.info(TAG, "getAllSupportedFeature, allModes = " + allModes +
                ", cameraId = " + facingString + ", cameraUnitMode = " + unitModeString);
        List<String> supportedModes = allModes.get(facingString);
        if (supportedModes == null || !supportedModes.contains(unitModeString)) {
            Logger2.error(TAG, "getAllSupportedFeature failed, supportedModes are null or do not "
                    + "support this mode.");
            return new ArrayList<>();
        }
        result = getModeSupportedFeatures(facingString, unitModeString);
        Set<String> supportedFeatures =
                new HashSet<String>(result);
        // Duplicates are removed through a HashSet, so the returned order is not the order built
        // by getModeSupportedFeatures.
        result = new ArrayList<>(supportedFeatures);
        Logger2.info(TAG, "getAllSupportedFeature features = " + result);
        return result;
    }

    @Override
    public void clearExtras() {
        Logger2.info(TAG, "close...");
        mSwitchCameraInternally = false;
        if (state == 1) {
            Logger2.info(TAG, "close, Camera is opening or pending, ignore close operation.");
            return;
        }
        releaseDevice();
        if (mCameraListener != null) {
            mCameraListener.onOpen();
        }
        super.clearExtras();
    }

    @Override
    public boolean restore(Bundle params) {
        if (params == null) {
            Logger2.error(TAG, "setFeatureParameters failed, parameters is null");
            return false;
        } else if (!isDeviceReady()) {
            Logger2.error(TAG, "setFeatureParameters failed, device is not ready");
            return false;
        }

        // Cleared on every call, so a true result reflects only this bundle.
        mShouldReCreateStream = false;
        //switch camera mode if mode key exits
        if (params.containsKey("enable_capture_super_night")) {
            boolean superNight = params.getBoolean(
                    "enable_capture_super_night", false);
            if (superNight != extras.getBoolean(
                    "enable_capture_super_night", false)) {
                extras.putBoolean("enable_capture_super_night", superNight);
                cameraSettings.featureParameters.putBoolean(
                        "enable_capture_super_night", superNight);
                // toModeType maps 4 to night_mode and 1 to photo_mode. setCameraSettings rebuilds
                // the mode handler and restarts the preview, and the remaining keys of the bundle
                // are not processed.
                cameraSettings.cameraMode = superNight ? 4
                        : 1;
                Logger2.info(TAG, "setFeatureParameters switch mode to "
                        + cameraSettings.cameraMode);
                setCameraSettings(cameraSettings);
                return false;
            }
        }

        boolean shouldStartPreview = false;
        if (params.containsKey("video_fps")) {
            int[] videoFps = params.getIntArray("video_fps");
            int[] originVideoFps = extras.getIntArray("video_fps");
            // A new range needs two entries and must differ from the stored pair. For example,
            // [24, 30] against a stored [30, 30] is applied, while repeating [30, 30] is skipped.
            if (videoFps != null && videoFps.length >= 2 && (originVideoFps == null
                    || videoFps[0] != originVideoFps[0] || videoFps[1] != originVideoFps[1])) {
                extras.putIntArray("video_fps", videoFps);
                cameraSettings.featureParameters.putIntArray("video_fps",
                        videoFps);
                // An upper bound of 240 or more moves to mode 5, slowvideo_mode, where
                // fillConfiguredFeatures hands the pair to stream configuration. [120, 240]
                // switches modes, while [30, 60] is set on the running request below.
                if (videoFps[1] >= 240) { //switch to slow motion mode.
                    cameraSettings.cameraMode = 5;
                    Logger2.info(TAG,
                            "setFeatureParameters switch mode to "
                                    + cameraSettings.cameraMode);
                    setCameraSettings(cameraSettings);
                    return false;
                }
                mCameraDevice.setParameter(
                        CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                        new Range<>(videoFps[0], videoFps[1]));
                Logger2.info(TAG,
                        "setFeatureParameters set fps to "
                                + Arrays.toString(videoFps));
                shouldStartPreview = true;
            }
        }
        // Every key is checked by FeatureTypes.isValid, and invalid keys are skipped rather than
        // failing the whole call.
        for (String key : params.keySet()) {
            if (!CameraSetting.FeatureTypes.isValid(key, params.get(key))) {
                Logger2.error(TAG,
                        "setFeatureParameters, continue, key = " + key + " is invalid");
                continue;
            }
            // Stabilization, video HDR and AI night are stream configuration features read by
            // fillConfiguredFeatures. A change while previewing therefore marks the session for
            // recreation instead of setting a request parameter.
            if ("enable_super_Stabilization".equals(key)) {
                boolean enableSuperStabilization =
                        params.getBoolean("enable_super_Stabilization",
                                false);
                if (extras.getBoolean(
                        "enable_super_Stabilization", false)
                        != enableSuperStabilization) {
                    extras.putBoolean("enable_super_Stabilization",
                            enableSuperStabilization);
                    cameraSettings.featureParameters.putBoolean(
                            "enable_super_Stabilization",
                            enableSuperStabilization);
                    // With super stabilization turned on while on rear_sat, the camera is swapped
                    // to rear_main. switchCamera waits up to 2500 ms for the new camera to open
                    // and start preview.
                    if ("rear_sat".equals(cameraSettings.cameraType)
                            && enableSuperStabilization) {
                        Logger2.info(TAG, "setFeatureParameters, switch to main camera because " +
                                "super stabilization is on, set mSwitchCameraInternally to true");
                        mSwitchCameraInternally = true;
                        switchCamera("rear_main");
                    } else if (mSwitchCameraInternally) {
                        switchCamera("rear_sat");
                        Logger2.info(TAG, "setFeatureParameters, switch to sat camera because " +
                                "super stabilization is off, set mSwitchCameraInternally to false");
                        mSwitchCameraInternally = false;
                    } else if (state == 4) {
                        mShouldReCreateStream = true;
                    }
                    Logger2.info(
                            TAG,
                            "setFeatureParameters, put ENABLE_SUPER_STABILIZATION "
                                    + enableSuperStabilization);
                }
            }

            // This only marks recreation; the value reaches the device through featureParameters
            // when startPreview configures again.
            if ("enable_video_stabilization".equals(key)) {
                boolean enableVideoStabilization =
                        params.getBoolean("enable_video_stabilization", false);
                if (extras.getBoolean(
                        "enable_video_stabilization", false)
                        != enableVideoStabilization) {
                    extras.putBoolean("enable_video_stabilization",
                            enableVideoStabilization);
                    cameraSettings.featureParameters.putBoolean(
                            "enable_video_stabilization",
                            enableVideoStabilization);
                    if (state == 4) {
                        mShouldReCreateStream = true;
                    }
                    Logger2.info(
                            TAG,
                            "setFeatureParameters, put ENABLE_VIDEO_STABILIZATION "
                                    + enableVideoStabilization);
                }
            }

            if ("enable_video_hdr".equals(key)) {
                boolean enableHDR = params.getBoolean("enable_video_hdr", false);
                if (extras.getBoolean("enable_video_hdr", false)
                        != enableHDR) {
                    extras.putBoolean("enable_video_hdr", enableHDR);
                    cameraSettings.featureParameters.putBoolean("enable_video_hdr",
                            enableHDR);
                    if (state == 4) {
                        mShouldReCreateStream = true;
                    }
                    Logger2.info(TAG,
                            "setFeatureParameters put ENABLE_HDR " + enableHDR);
                }
            }

            // Same swap rules as super stabilization. Both keys share mSwitchCameraInternally, so
            // a change of either one while the flag is set swaps back to rear_sat.
            if ("enable_ai_night_video".equals(key)) {
                boolean enableAINight = params.getBoolean("enable_ai_night_video",
                        false);
                if (extras.getBoolean("enable_ai_night_video", false)
                        != enableAINight) {
                    extras.putBoolean("enable_ai_night_video", enableAINight);
                    cameraSettings.featureParameters.putBoolean("enable_ai_night_video",
                            enableAINight);
                    if ("rear_sat".equals(cameraSettings.cameraType)
                            && enableAINight) {
                        Logger2.info(TAG, "setFeatureParameters, switch to main camera because " +
                                "ai night video is on, set mSwitchCameraInternally to true");
                        mSwitchCameraInternally = true;
                        switchCamera("rear_main");
                    } else if (mSwitchCameraInternally) {
                        switchCamera("rear_sat");
                        Logger2.info(TAG, "setFeatureParameters, switch to sat camera because " +
                                "ai night is off, set mSwitchCameraInternally to false");
                        mSwitchCameraInternally = false;
                    } else if (state == 4) {
                        mShouldReCreateStream = true;
                    }
                    Logger2.info(TAG,
                            "setFeatureParameters put ENABLE_AI_NIGHT_VIDEO " + enableAINight);
                }
            }

            if (key.equals("flash_mode")) {
                int flashMode = params.getInt("flash_mode", 1);
                if (flashMode != extras.getInt("flash_mode",
                        1)) {
                    // The value is stored only when the device accepted it. An unsupported mode
                    // returns -100, leaves extras unchanged and is tried again on the next call.
                    if (setFlashMode(flashMode) == 0) {
                        extras.putInt("flash_mode", flashMode);
                        Logger2.info(TAG, "setFeatureParameters set FLASH_MODE " + flashMode);
                        shouldStartPreview = true;
                    }
                }
            }
            // Capture HDR is a request parameter, so it is set directly and the preview re-issued
            // instead of recreating the streams.
            if ("enable_capture_hdr".equals(key)) {
                boolean enableHDR = params.getBoolean(
                        "enable_capture_hdr", false);
                if (extras.getBoolean("enable_capture_hdr", false)
                        != enableHDR) {
                    extras.putBoolean("enable_capture_hdr",
                            enableHDR);
                    mCameraDevice.setParameter(CameraParameter.CAPTURE_HDR_MODE,
                            enableHDR ? "on" : "off");
                    Logger2.info(TAG,
                            "setFeatureParameters set ENABLE_CAPTURE_HDR "
                                    + enableHDR);
                    shouldStartPreview = true;
                }
            }
            // The value goes to CONTROL_AE_EXPOSURE_COMPENSATION unchanged, in the device's
            // compensation steps.
            if ("exposure_compensation".equals(key)) {
                int exposure = params.getInt("exposure_compensation", 0);
                if (exposure != extras.getInt("exposure_compensation", 0)) {
                    mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                            exposure);
                    extras.putInt("exposure_compensation", exposure);
                    Logger2.info(TAG, "setFeatureParameters set exposure = " + exposure);
                    shouldStartPreview = true;
                }
            }
        }
        Logger2.info(TAG, "setFeatureParameters mShouldReCreateStream = "
                        + mShouldReCreateStream + "\uff0c shouldStartPreview = "
                + shouldStartPreview);
        // A pending recreation takes precedence over a plain re-issue of the preview.
        if (mShouldReCreateStream) {
            return true;
        }
        // A failure to re-issue the preview is only logged, and the return value stays false.
        if (shouldStartPreview) {
            try {
                applySurfaces(mSurfaceConfig);
            } catch (IllegalArgumentException e) {
                Logger2.exception(TAG, "setFeatureParameters exception occurred: ", e);
            }
        }
        return false;
    }

    @Override
    public void setHelper(CameraHelper helper) {
        mGyroManager = helper;
    }

    @Override
    public void startRecording() {
        if (!isDeviceReady()) {
            Logger2.error(TAG, "takePicture failed, device is not ready");
            return;
        }
        if ("video_mode".equals(mMode) || "slowvideo_mode".equals(mMode)) {
            Logger2.error(TAG, "takePicture is not supported in video mode");
            return;
        } else {
            Logger2.info(TAG, "takePicture");
            mCameraDevice.takePicture(mPictureCallback, mHandlerOpen);
        }
    }

    /**
     * Logs the recording state after the superclass has handled the result.
     */
    public CameraRecordingCallback mRecordingCallback = new CameraRecordingCallback() {
        @Override
        public void onRecordingResult(CameraRecordingResult result) {
            super.onRecordingResult(result);
            Logger2.info(TAG,
                    "recordingResult = " + result.getRecordingState());

        }
    };

    public CameraPreviewCallback mPreviewCallback = new CameraPreviewCallback() {

    };

    /**
     * Still capture callbacks, delivered on mHandlerOpen. The failure and image callbacks return
     * early while mStateListener is null.
     */
    public CameraPictureCallback mPictureCallback = new CameraPictureCallback() {
        @Override
        public void onCaptureMetaReceived(CameraPictureResult result) {
            super.onCaptureMetaReceived(result);
            Logger2.info(TAG, "onCaptureMetaReceived");
        }

        @Override
        public void onCaptureShutter(long timeStamp) {
            super.onCaptureShutter(timeStamp);
            Logger2.info(TAG, "onCaptureShutter");
        }

        @Override
        public void onCaptureFailed(CameraPictureResult result) {
            super.onCaptureFailed(result);
            Logger2.error(TAG, "onCaptureFailed: "
                    + result.getCaptureFailure());
            if (mStateListener == null) {
                return;
            }
            result.getCaptureFailure().toString();
        }

        @Override
        public void onImageReceived(CameraPictureImage result) {
            super.onImageReceived(result);
            Logger2.info(TAG, "onImageReceived");
            if (mStateListener == null) {
                return;
            }
            // Image format 256 is mapped to the JPEG pixel format and every other format to
            // YUV420.
            new CameraFrame(result.getImage(),
                    result.getFormat() == 256 ? CameraFrame.PixelFormat.PIXEL_FORMAT_JPEG :
                    CameraFrame.PixelFormat.PIXEL_FORMAT_YUV420,
                    result.getWidth(), result.getHeight(), 0);
        }
    };

    /**
     * One-shot gyro callback armed by setParams for focus type 2. If the device is open, it resets
     * exposure compensation, sets focus mode 2 and re-issues the preview. It then unregisters
     * itself even when the device is closed.
     */
    public final CameraHelper.GyroListener focusListener = new CameraHelper.GyroListener() {
        @Override
        public void onGyroChanged() {
            if (isDeviceReady()) {
                mCameraDevice.setParameter(
                        CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0);
                mCameraDevice.setParameter(CameraParameter.FOCUS_MODE,
                        2);
                try {
                    applySurfaces(mSurfaceConfig);
                } catch (IllegalArgumentException e) {
                    Logger2.exception(TAG, "setFocus exception occurred: ", e);
                }
            }
            Logger2.info(TAG,
                    "gyro onChange set focus mode to continuous focus.");
            if (mGyroManager != null) {
                mGyroManager.unregisterListener(focusListener);
            }
        }
    };

    /**
     * Returns the unit to state 0 by stopping, closing and dropping the device and clearing
     * mDeviceInfo, so isDeviceReady is false afterwards. A repeated call only unregisters the
     * listener and resets state, because mCameraDevice is already null; mModeHandler is kept.
     */
    public void releaseDevice() {
        Logger2.info(TAG, "reset");

        // The gyro listener is removed before the device is closed, so a late gyro event cannot
        // act on it.
        if (mGyroManager != null) {
            mGyroManager.unregisterListener(focusListener);
        }
        if (mCameraDevice != null) {
            mCameraDevice.stopPreview();
            mCameraDevice.close(true);
            mCameraDevice = null;
        }
        setState(0);
        mDeviceInfo = null;
    }

    /**
     * Sets cameraSettings.cameraType from facing and mMode and returns 0. When nothing matches, it
     * takes the first camera type in the key set's iteration order and derives facing from it:
     * rear_main gives 0, front_main gives 1, and any other type returns -1 after cameraType has
     * already been overwritten.
     */
    private int selectDefaultCamera() {
        String facingResult = null;
        facingResult = selectCamera(cameraSettings.facing, mMode);

        if (!("".equals(facingResult)) && facingResult != null) {
            cameraSettings.cameraType = facingResult;
        } else {
            Logger2.warn(TAG, "selectCamera, could not find available camera id");
            Set<String> allModes = sCameraUnitClient.getAllSupportCameraMode().keySet();
            cameraSettings.cameraType = (String) allModes.toArray()[0];
            if ("rear_main".equals(cameraSettings.cameraType)) {
                cameraSettings.facing = 0;
            } else if ("front_main".equals(cameraSettings.cameraType)) {
                cameraSettings.facing = 1;
            } else {
                Logger2.warn(TAG, "Unknown facing.");
                return -1;
            }
        }
        return 0;
    }

    /**
     * Queries the shared client for the given camera type and mode and returns null when there is
     * no client. Synchronized on the instance, so concurrent callers query one at a time.
     */
    public synchronized CameraDeviceInfo getCameraDeviceInfo(String cameraUnitMode,
                                                             String cameraType) {
        Logger2.debug(TAG, "getCameraDeviceInfo, modeType = " + cameraUnitMode + ", cameraType = "
                + cameraType);

        CameraDeviceInfo deviceInfo = null;
        if (sCameraUnitClient == null) {
            return deviceInfo;
        }
        deviceInfo = sCameraUnitClient.getCameraDeviceInfo(cameraType, cameraUnitMode);
        // In multi_camera_mode, info describing more than one physical camera is replaced by the
        // rear_main multi-camera info.
        if ("multi_camera_mode".equals(cameraUnitMode)
                && deviceInfo != null && deviceInfo.getPhysicalCameraTypeList().size() > 1) {
            deviceInfo = sCameraUnitClient.getCameraDeviceInfo("rear_main",
                    "multi_camera_mode");
        }
        Logger2.debug(TAG, "getCameraDeviceInfo, deviceInfo = " + deviceInfo);
        return deviceInfo;
    }

    /**
     * Maps engine facing codes to SDK camera types: 0 rear_main, 1 front_main, 2 rear_wide, 3
     * rear_tele, 5 rear_main_rear_wide and 8 rear_sat. A type is returned only if the SDK lists
     * unitMode for it, so facing 3 in a mode that rear_tele lacks gives null. Other codes, and an
     * empty camera list, also give null.
     */
    private String selectCamera(int legacyFacing, String unitMode) {
        Logger2.debug(TAG, "selectCamera facing = " + legacyFacing + ", modeType = " +  unitMode);
        String cameraId = null;
        Set<String> allCameras = sCameraUnitClient.getAllSupportCameraMode().keySet();
        String facingResult = null;

        if(allCameras != null && allCameras.size() > 0) {
            if (legacyFacing == 0) {
                cameraId = "rear_main";
                boolean cameraExist = isValidCameraId(cameraId, unitMode);
                if (cameraExist) {
                    facingResult = cameraId;
                }
            } else if (legacyFacing == 1) {
                cameraId = "front_main";
                boolean cameraExist = isValidCameraId(cameraId, unitMode);
                if (cameraExist) {
                    facingResult = cameraId;
                }
            } else if (legacyFacing == 2) {
                cameraId = "rear_wide";
                boolean cameraExist = isValidCameraId(cameraId, unitMode);
                if (cameraExist) {
                    facingResult = cameraId;
                }
            } else if (legacyFacing == 3) {
                cameraId = "rear_tele";
                boolean cameraExist = isValidCameraId(cameraId, unitMode);
                if (cameraExist) {
                    facingResult = cameraId;
                }
            } else if (legacyFacing == 5) {
                cameraId = "rear_main_rear_wide";
                boolean cameraExist = isValidCameraId(cameraId, unitMode);
                if (cameraExist) {
                    facingResult = cameraId;
                }
            } else if (legacyFacing == 8) {
                cameraId = "rear_sat";
                boolean cameraExist = isValidCameraId(cameraId, unitMode);
                if (cameraExist) {
                    facingResult = cameraId;
                }
            }
            Logger2.info(TAG, "selectCamera facing: " + legacyFacing + " cameraType: "
                + facingResult);
            return facingResult;
        } else {
            Logger2.error(TAG, "selectCamera, Camera list is 0");
            return null;
        }
    }

    /**
     * True only when the SDK mode map has an entry for the camera type and that entry contains the
     * mode; a null map or a missing type gives false.
     */
    private boolean isValidCameraId(String cameraId, String modeType) {
        Map<String, List<String>> modes = sCameraUnitClient.getAllSupportCameraMode();
        Logger2.debug(TAG, "isValidCameraId, modeType: " + modeType + ", cameraId: "
                + cameraId + ", modes = " + modes);
        return (modes != null) && (modes.get(cameraId) != null)
                && modes.get(cameraId).contains(modeType);
    }

    /**
     * Builds the feature keys for a camera type and mode, returning an empty list when device info
     * or the mode map is missing.
     */
    private List<String> getModeSupportedFeatures(String cameraId, String modeType) {
        CameraDeviceInfo info = getCameraDeviceInfo(modeType, cameraId);
        if (info == null) {
            Logger2.error(TAG, "getModeSupportedFeature failed, deviceInfo is null");
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        Map<String, List<String>> allModes = sCameraUnitClient.getAllSupportCameraMode();

        if (allModes == null) {
            Logger2.error(TAG,
                    "getModeSupportedFeature failed, getAllSupportCameraMode is null, "
                            + "cameraId = " + cameraId + " modeType = " + modeType);
            return new ArrayList<>();
        }
        // The wide angle key depends only on rear_wide supporting the mode, whatever camera was
        // requested.
        List<String> supportedMode = allModes.get("rear_wide");
        if ((supportedMode != null) && (supportedMode.contains(modeType))) {
            result.add("device_support_wide_angle_mode");
        }

        if (info.isSupportPreviewParameter(CameraParameter.FLASH_MODE)) {
            result.add("flash_mode");
        }

        // Video mode checks stabilization variants, 3HDR and AI night as configure parameters, and
        // photo mode checks capture HDR as a preview parameter. Night and slow video add their key
        // unconditionally, and other modes get only the shared keys above.
        switch (modeType) {
            case "video_mode":
                if (info.isSupportConfigureParameter(CameraParameter.VIDEO_STABILIZATION_MODE)) {
                    List<String> videoStabilizationType = info.getConfigureParameterRange(
                            CameraParameter.VIDEO_STABILIZATION_MODE);
                    if (videoStabilizationType != null) {
                        if (videoStabilizationType.contains("super_stabilization")) {
                            result.add("enable_super_Stabilization");
                        }
                        if (videoStabilizationType.contains("video_stabilization")) {
                            result.add("enable_video_stabilization");
                        }
                    }
                }
                if (info.isSupportConfigureParameter(CameraParameter.VIDEO_3HDR_MODE)) {
                    result.add("enable_video_hdr");
                }
                if (info.isSupportConfigureParameter(CameraParameter.AI_NIGHT_VIDEO_MODE)) {
                    result.add("enable_ai_night_video");
                }
                break;
            case "photo_mode":
                if (info.isSupportPreviewParameter(CameraParameter.CAPTURE_HDR_MODE)) {
                    result.add("enable_capture_hdr");
                }
                break;
            case "night_mode":
                result.add("enable_capture_super_night");
                break;
            case "slowvideo_mode":
                result.add("video_fps");
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Translates SDK flash strings into engine codes, the reverse of setFlashMode: off 1, on 2,
     * auto 0, torch 3. Unknown strings are dropped, so [off, torch, red] gives [1, 3].
     */
    private List<Integer> getSupportedFlashModes(String cameraId, String modeType) {
        List<Integer> result = new ArrayList<>();
        CameraDeviceInfo info = getCameraDeviceInfo(modeType, cameraId);
        if (info == null) {
            return result;
        }
        List<String> flashModes = info.getPreviewParameterRange(CameraParameter.FLASH_MODE);
        if (flashModes == null) {
            Logger2.error(TAG, "getSupportedFlashMode failed, flash mode is not available");
            return new ArrayList<>();
        }
        for (int i = 0; i < flashModes.size(); i++) {
            switch (flashModes.get(i)) {
                case "off":
                    result.add(1);
                    break;
                case "on":
                    result.add(2);
                    break;
                case "auto":
                    result.add(0);
                    break;
                case "torch":
                    result.add(3);
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Wraps the AE target FPS range array as the single element of a list to fit
     * getCharacteristicList's return type. The list is empty when the array is missing or empty.
     */
    private List<Range<Integer>[]> getAvailableFpsRanges(String cameraId, String modeType) {
        List<Range<Integer>[]> result = new ArrayList<>();
        CameraDeviceInfo info = getCameraDeviceInfo(modeType, cameraId);
        if (info == null) {
            return result;
        }
        Range<Integer>[] fpsrange =
                info.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Logger2.info(TAG, "getAvailableFPSRanges, supportedFPSRanges = "
                + Arrays.toString(fpsrange));
        if (fpsrange != null && fpsrange.length > 0) {
            result.add(fpsrange);
        }
        return result;
    }

    @Override
    public <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        CameraDeviceInfo deviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if (deviceInfo == null) {
            Logger2.error(TAG, "get parameter failed, deviceInfo is null");
            return null;
        }
        return deviceInfo.get(key);
    }

    /**
     * Ready means a client, an opened device and its info all exist. state is not part of the
     * check, so the preview setters also test for state 4.
     */
    public boolean isDeviceReady() {
        return sCameraUnitClient != null && mCameraDevice != null && mDeviceInfo != null;
    }

    /**
     * Translates an engine flash code into an SDK string: 1 off, 0 auto, 2 on, 3 torch, with
     * unknown codes falling back to off. The value is set only if the device's flash range
     * contains it, otherwise -100 is returned. It does not re-issue the preview; callers do that.
     */
    private int setFlashMode(int flashMode) {
        String modeType = "off";
        if (!isDeviceReady()) {
            Logger2.error(TAG, "setFlashMode, device is not ready.");
        }
        switch (flashMode) {
            case 1:
                modeType = "off";
                break;
            case 0:
                modeType = "auto";
                break;
            case 2:
                modeType = "on";
                break;
            case 3:
                modeType = "torch";
                break;
            default:
                break;
        }
        List<String> supportedModes =
                mDeviceInfo.getPreviewParameterRange(CameraParameter.FLASH_MODE);
        if (supportedModes == null || !supportedModes.contains(modeType)) {
            Logger2.error(TAG,
                    "setFlashMode, flashMode: " + modeType + " is not supported in System!");
            return -100;
        }
        mCameraDevice.setParameter(CameraParameter.FLASH_MODE, modeType);
        return 0;
    }

    @Override
    public void setCameraSettings(CameraSetting cameraSetting) {
        if (!isDeviceReady()) {
            Logger2.error(TAG, "switchMode failed, device is not ready");
            return;
        }
        if (cameraSetting == null) {
            Logger2.error(TAG, "switchMode failed, setting is null");
            return;
        }
        String newMode = toModeType(cameraSetting.cameraMode);
        if (mMode.equals(newMode)) {
            Logger2.info(TAG,
                    "switchMode return, mode is same type = " + newMode);
            return;
        } else {
            Logger2.info(TAG,
                    "switchMode to " + newMode);
        }
        mMode = newMode;
        // New device info is fetched, and a handler is built for video, photo, night and slow
        // video; any other mode keeps the previous handler.
        mDeviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
        if ("video_mode".equals(mMode)) {
            mModeHandler = new VideoModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
        } else if ("photo_mode".equals(mMode)) {
            mModeHandler = new PhotoModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
        } else if ("night_mode".equals(mMode)) {
            mModeHandler = new NightModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
        } else if ("slowvideo_mode".equals(mMode)) {
            mModeHandler =
                    new SlowVideoModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
        }
        // Stop and start re-run the whole stream configuration under the new mode.
        stopPreview();
        startPreview();
    }

    /**
     * Maps engine mode codes to SDK mode strings: 4 night, 5 slow video, 1 and 3 photo. Every
     * other code, including 0 and negatives, gives video_mode.
     */
    private String toModeType(int legacyType) {
        String modeType = "video_mode";
        switch (legacyType) {
            case 4:
                modeType = "night_mode";
            break;
        case 5:
            modeType = "slowvideo_mode";
            break;
        case 3:
            modeType = "photo_mode";
            break;
        case 1:
            modeType = "photo_mode";
            break;
        default:
            break;
        }
        return modeType;
    }

    /**
     * Passes codes 1 to 4 through unchanged and turns any other value into 2, so 7 becomes 2.
     */
    private int toTemplateType(int legacyType) {
        int templateType = 2;
        switch (legacyType) {
            case 1:
                templateType = 1;
            break;
        case 2:
            templateType = 2;
            break;
        case 3:
            templateType = 3;
            break;
        case 4:
            templateType = 4;
            break;
        default:
            break;
        }
        return templateType;

    }

    @Override
    public void reset() {
        // Restarts the session with the current settings. The stop happens only from state 4,
        // while the start accepts states 2 and 4.
        stopPreview();
        startPreview();
    }

    /**
     * Builds a region centred on the tap point, length by length pixels, in coordinates divided by
     * the view width and height. For scale 1, width 1000, height 2000 and point (500, 1000), the
     * side is 90; flag 0 gives RectF(0.455, 0.4775, 0.545, 0.5225), and flag 1 uses 180 for
     * RectF(0.41, 0.455, 0.59, 0.545). Nothing is clamped, so points near an edge give values
     * below 0 or above 1, and a zero width or height gives infinite or NaN values.
     */
    public RectF toSensorRect(CameraParams params, int flag) {
        // scale active rect to [0,1]
        float centerX = params.x;
        float centerY = params.y;

        // Adding 0.5 before intValue rounds non-negative products, so a scale of 1.5 gives 135.
        int normalizedWidth =
                Float.valueOf(params.scale * 90 + 0.5f).intValue();
        int length =
                flag == 0 ? normalizedWidth
                        : normalizedWidth
                        * 2;

        RectF rectCentered =
                new RectF(
                        (centerX / (params.width * 1.0f))
                                - length / (params.width * 1.0f) / 2.0f,
                        (centerY / (params.height * 1.0f))
                                - length / (params.height * 1.0f) / 2.0f,
                        (centerX / (params.width * 1.0f))
                                + length / (params.width * 1.0f) / 2.0f,
                        (centerY / (params.height * 1.0f))
                                + length / (params.height * 1.0f) / 2.0f);
        return rectCentered;
    }

    /**
     * Stores the listener, the callbacks and the surface registry; it must precede startPreview,
     * which dereferences mSurfaceConfig.
     */
    @Override
    public void init(CameraListener l, FrameCallback frameCallback,
                             CaptureCallback captureCallback,
                             SurfaceRegistry configurations) {
        mCameraListener = l;
        mSurfaceConfig = configurations;
        mStateListener = frameCallback;
        mExtraCallback = captureCallback;
    }

    @Override
    public int open(final Handler handler, final CameraSetting setting) {
        if (setting == null) {
            Logger2.error(TAG, "open camera failed, cameraSetting is null");
            if (mCameraListener != null) {
                mCameraListener.onError(-401,
                        String.valueOf(11));
            }
            return -100;
        }

        Logger2.debug(TAG,
                "open, camera mode = " + setting.cameraMode);
        if (sCameraUnitClient == null) {
            Logger2.error(TAG,
                    "open, mCameraUnitClient is null.");
            return -108;
        }
        // From here on, mHandlerOpen receives the picture and gyro callbacks.
        mHandlerOpen = handler;
        cameraSettings = setting;
        setState(1);
        mMode = toModeType(cameraSettings.cameraMode);
        // Picks cameraSettings.cameraType, falling back to any listed camera when the requested
        // facing is unavailable for this mode.
        int result = selectDefaultCamera();
        // selectDefaultCamera may have changed cameraType before failing. State returns to 0 and
        // its -1 is passed back to the caller.
        if (result != 0) {
            setState(0);
            if (mCameraListener != null) {
                mCameraListener.onError(-428,
                        String.valueOf(11));
            }
            return result;
        }
        // Closed before openCamera, so a callback that arrives immediately is not lost.
        mOpenLock.close();
        try {
            sCameraUnitClient.openCamera(cameraSettings.cameraType, mCameraStateCallback, mHandler);
            // The wait ends on a timeout or when a state callback opens the lock. onCameraError
            // and onSessionConfigureFail also open it, so a return of 0 does not by itself mean
            // the device opened.
            if (!mOpenLock.block(2500)) {
                Logger2.warn(TAG, "open, Time out waiting to lock camera opening.");
                if (mCameraListener != null) {
                    mCameraListener.onError(-428,
                            String.valueOf(11));
                }
                releaseDevice();
                return -401;
            }
        } catch (Exception e) {
            Logger2.exception(TAG, "open camera exception occur", e);
            // An exception during the request sets state 6 before releasing, then reports -401 to
            // the listener.
            setState(6);
            releaseDevice();
            if (mCameraListener != null) {
                mCameraListener.onError(-401,
                        String.valueOf(11));
            }
        }
        return 0;
    }

    /**
     * Translates featureParameters into the SDK's configured feature map used by the size queries.
     * In video mode on any camera except rear_sat, 3HDR and stabilization are added only for
     * non-front cameras, with plain stabilization preferred when both flags are on, and AI night
     * for any such camera. Other modes leave the map empty.
     */
    private void fillConfiguredFeatures(Map<String, String> configuredFeatures) {
        if (cameraSettings != null && cameraSettings.featureParameters != null) {
            if ("video_mode".equals(mMode)
                    && !"rear_sat".equals(cameraSettings.cameraType)) {
                if (!"front_main".equals(cameraSettings.cameraType)) {
                    if (cameraSettings.featureParameters.getBoolean(
                            "enable_video_hdr")) {
                        configuredFeatures.put(
                                CameraParameter.VIDEO_3HDR_MODE.getKeyName(),
                                "on");
                    }
                    if (cameraSettings.featureParameters.getBoolean(
                            "enable_video_stabilization")) {
                        configuredFeatures.put(
                                CameraParameter.VIDEO_STABILIZATION_MODE.getKeyName(),
                                "video_stabilization");
                    } else if (cameraSettings.featureParameters.getBoolean(
                            "enable_super_Stabilization")) {
                        configuredFeatures.put(
                                CameraParameter.VIDEO_STABILIZATION_MODE.getKeyName(),
                                "super_stabilization");
                    }
                }
                if (cameraSettings.featureParameters.getBoolean(
                        "enable_ai_night_video")) {
                    configuredFeatures.put(CameraParameter.AI_NIGHT_VIDEO_MODE.getKeyName(),
                            String.valueOf(1));
                }
            } else if ("slowvideo_mode".equals(mMode)) {
                // In slow video mode, the fps pair is passed as the Range text, so [120, 240]
                // becomes "[120, 240]"; fewer than two entries adds nothing.
                int[] rates = cameraSettings.featureParameters.getIntArray("video_fps");
                if (rates != null && rates.length >= 2) {
                    configuredFeatures.put(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName(),
                            new Range<>(rates[0], rates[1]).toString());
                }
            }
        }

        Logger2.debug(TAG, "getConfiguredFeatures, features: " + configuredFeatures);
    }

    /**
     * Receives device state on mHandler and releases the waits in open and switchCamera.
     */
    public final CameraStateCallback mCameraStateCallback = new CameraStateCallback() {

        @Override
        public void onCameraDisconnected() {
            super.onCameraDisconnected();
            mOpenLock.open();
            Logger2.error(TAG,
                        "mCameraStateCallback onCameraDisconnected");
        }

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
            Logger2.info(TAG,
                    "mCameraStateCallback onCameraClosed mSwitchCameraInternally = "
                            + mSwitchCameraInternally);
            // During an internal switch, the old device's close must not release switchCamera's
            // wait, which is meant for the new device.
            if (!mSwitchCameraInternally) {
                mOpenLock.open();
            }
        }

        @Override
        public void onCameraError(CameraErrorResult result) {
            super.onCameraError(result);
            mOpenLock.open();
            String errorStr = "mCameraStateCallback onCameraError, result: "
                    + result.getErrorInfo();
            Logger2.error(TAG, errorStr);
            releaseDevice();
            if (mCameraListener != null) {
                mCameraListener.onWarning(-401, errorStr);
            }
        }

        @Override
        public void onSessionConfigureFail(CameraErrorResult result) {
            super.onSessionConfigureFail(result);
            Logger2.error(TAG,
                        "mCameraStateCallback onSessionConfigureFail");
            mOpenLock.open();
            if (mCameraListener != null) {
                mCameraListener.onError(-401,
                        String.valueOf(11));
            }
        }

        @Override
        public void onCameraOpened(CameraDevice device) {
            super.onCameraOpened(device);
            Logger2.info(TAG, "mCameraStateCallback onCameraOpened");
            setState(2);
            mCameraDevice = device;
            Logger2.info(TAG,
                    "onCameraOpened, mSwitchCameraInternally = " + mSwitchCameraInternally);
            mDeviceInfo = getCameraDeviceInfo(mMode, cameraSettings.cameraType);
            if ("video_mode".equals(mMode)) {
                mModeHandler =
                        new VideoModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
            } else if ("photo_mode".equals(mMode)) {
                mModeHandler =
                        new PhotoModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
            } else if ("night_mode".equals(mMode)) {
                mModeHandler =
                        new NightModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
            } else if ("slowvideo_mode".equals(mMode)) {
                mModeHandler =
                        new SlowVideoModeUnit(mCameraDevice, mDeviceInfo, cameraSettings, extras);
            }
            // A normal open releases open's wait and reports code 0 through onError. An internal
            // switch instead starts preview first and releases switchCamera's wait afterwards, so
            // restore continues with a running preview.
            if (!mSwitchCameraInternally) {
                mOpenLock.open();
            }
            if (!mSwitchCameraInternally && mCameraListener != null) {
                mCameraListener.onError(0, String.valueOf(11));
            } else if (mSwitchCameraInternally) {
                TEOpCameraUnit.this.startPreview();
                mOpenLock.open();
            }
        }
    };

    /**
     * Replaces the open camera with cameraId under the current settings. It releases the device,
     * sets state 1 and cameraType, requests the open and waits up to 2500 ms; onCameraOpened
     * starts preview when mSwitchCameraInternally is set. A timeout reports an error and releases
     * the device, and an exception sets state 6, releases the device and reports -401.
     */
    private void switchCamera(String cameraId) {
        Logger2.info(TAG, "switchCameraInternally, new camera type = " + cameraId
                + ", old camera type = " + cameraSettings.cameraType);
        releaseDevice();
        // Closed after releaseDevice; a close callback for the old device is ignored while
        // mSwitchCameraInternally is true, so it cannot end this wait.
        mOpenLock.close();
        try {
            setState(1);
            cameraSettings.cameraType = cameraId;
            sCameraUnitClient.openCamera(cameraId, mCameraStateCallback, mHandler);
            if (!mOpenLock.block(2500)) {
                Logger2.warn(TAG,
                        "switchCameraInternally, Time out waiting to lock camera opening.");
                if (mCameraListener != null) {
                    mCameraListener.onError(-428,
                            String.valueOf(11));
                }
                releaseDevice();
            }
        } catch (Exception e) {
            Logger2.exception(TAG, "open camera exception occur", e);
            setState(6);
            releaseDevice();
            if (mCameraListener != null) {
                mCameraListener.onError(-401,
                        String.valueOf(11));
            }
        }
    }
}
