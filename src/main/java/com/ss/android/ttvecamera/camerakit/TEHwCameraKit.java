/*
 * Adapts the vendor CameraKit library to the CameraKit2 camera interface. It picks a camera id
 * from the requested facing, chooses a numbered capture mode from the requested features and frame
 * rate, creates and configures that mode, and pushes feature parameters into it. Control runs open
 * → onCreated → startPreview → onConfigured → onPreview, with library callbacks arriving on a
 * private background thread and moving the int state field: 0 after reset, 1 while a mode is
 * created, 2 once created, 3 while configuring, 4 previewing, 5 recording, 6 after a failure. A
 * static one-permit LockSemaphore is taken by open, startPreview and mode changes and is handed
 * back by the mode-state callbacks, so only one create or configure is in flight at a time. Values
 * already sent to the mode are cached in the inherited extras bundle so handleParams only resends
 * changes.
 */
package com.ss.android.ttvecamera.camerakit;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.DngCreator;
import android.hardware.camera2.params.Face;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.huawei.camera.camerakit.ActionDataCallback;
import com.huawei.camera.camerakit.ActionStateCallback;
import com.huawei.camera.camerakit.CameraDeviceCallback;
import com.huawei.camera.camerakit.CameraInfo;
import com.huawei.camera.camerakit.CameraKit;
import com.huawei.camera.camerakit.Mode;
import com.huawei.camera.camerakit.ModeCharacteristics;
import com.huawei.camera.camerakit.ModeConfig;
import com.huawei.camera.camerakit.ModeStateCallback;
import com.huawei.camera.camerakit.RequestKey;
import com.ss.android.ttvecamera.CameraFrame;
import com.ss.android.ttvecamera.CameraParams;
import com.ss.android.ttvecamera.CameraSetting;
import com.ss.android.ttvecamera.CameraUtils;
import com.ss.android.ttvecamera.ImagePlanes;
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
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Holds one camera session at a time; the library handle sCameraKit and cameraLock are static, so
 * every instance of this class shares them and one instance's open or close affects the others'
 * locking.
 */
public class TEHwCameraKit extends CameraKit2 {
    private static final String TAG = "TEHwCameraKit";
    /**
     * Default 1920x1080 used for both mPreviewSize and mVideoSize until startPreview reads the
     * size of a primary surface.
     */
    private static final int PREVIEW_WIDTH = 1920;
    private static final int PREVIEW_HEIGHT = 1080;
    /**
     * Candidate modes when a photo request is being resolved, most preferred first;
     * getModeTypeByFeature breaks ties by position in this array, and getModeSupportedFeatures
     * offers face_ae only for modes listed here.
     */
    public static final int[] modePriority = {1, 9, 4, 3, 2, 6};
    /**
     * Candidate modes when the requested mode is 0, most preferred first; onPreview also starts
     * recording on its own only when the current mode appears in this array.
     */
    public static final int[] fpsModePriority = {5, 10, 8, 7};
    //不参与模式选择的 key
    public static final String[] ignoredFeatureKeys = {"exposure_compensation", "flash_mode", "support_exposure",
            "support_iso"};
    /**
     * Set by onCreated and onConfigured and cleared by onReleased; every call on the running mode
     * goes through it, normally guarded by isDeviceReady.
     */
    public Mode mCameraMode;
    /**
     * Capabilities of the current camera id and mode; refreshed on open and on every mode change,
     * and consulted before each parameter is sent so unsupported keys are skipped.
     */
    public ModeCharacteristics mModeCharacteristics;
    /**
     * Builder obtained from the mode in onCreated; startPreview adds surfaces to it before
     * configure. reset sets it to null, so startPreview depends on a completed onCreated after
     * each reset.
     */
    public ModeConfig.Builder mModeConfigBuilder;
    /**
     * Library entry point, obtained once by create and shared by all instances; most queries call
     * straight into it and assume it is non-null.
     */
    public static CameraKit sCameraKit;
    /**
     * Thread whose looper runs every library callback registered here; open recreates it and
     * destroyThread quits it.
     */
    public HandlerThread mBackgroundThread;
    public Handler mBackgroundHandler;
    /**
     * Surface lists supplied through init; startPreview reads the primary, secondary and tertiary
     * lists from it and may add an internal tertiary surface.
     */
    public SurfaceRegistry mSurfaceConfig;
    public CameraListener mCameraEvents;
    public FrameCallback mPictureCallback;
    public CaptureCallback mActionStateCallback;

    //手机重力感应
    public CameraHelper mGyroSensor;

    /**
     * Reused by startPreview when it has to reopen the camera, and passed to the gyro listener
     * registration after a tap focus succeeds.
     */
    public Handler mCameraHandler; //应用层传入的handler
    /**
     * Mode number in use; starts at 5, which is also the fallback open uses when the chosen mode
     * is not supported by the camera.
     */
    public int mCurrentModeType = 5;
    /**
     * Per-mode helper built by createModeHandler; it supplies ISO and exposure lists and applies
     * its own settings to the builder before configure.
     */
    public ModeHandler mModeHandler;
    /**
     * Cache from feature key to the list of modes supporting it, valid for one camera id;
     * getModeTypeByFeature rebuilds it when the camera id changes.
     */
    public Map<String, List<Integer>> mFeatureModeMap;
    /**
     * Overwritten by startPreview with the size of each primary surface, so the last one wins; it
     * is the target size when a recording size is chosen.
     */
    public Size mPreviewSize = new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT);
    /**
     * Fallback recording size used when no size list exists for the requested frame rate.
     */
    public Size mVideoSize = new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT);
    /**
     * Internal reader that backs an automatically created video surface, with its frames dropped
     * as they arrive; prepareSurface closes and replaces it and clearExtras closes it.
     */
    public ImageReader mImageReader = null;
    /**
     * When false, setZoom raises requests below 1.0 to 1.0; while true, values below 1.0 reach the
     * mode unchanged, which lets the wide-angle start zoom from getZoomMinValue pass through.
     */
    public boolean mClampZoom = true;
    /**
     * Zoom reapplied in onConfigured; reset to 1.0 on every open and set to the minimum supported
     * zoom for facing 2 in startPreview.
     */
    public float mZoomValue = 1.0F;
    /**
     * Set by a tap-area focus request in setParams and cleared in onFocus on success; volatile
     * because it is written on the caller's thread and read on the background thread.
     */
    public volatile boolean mFocusPending = false;
    /**
     * Set when startPreview had to reopen the camera first; onCreated then calls startPreview
     * itself instead of reporting a completed open.
     */
    public boolean mNeedStartCapture = false;
    /**
     * Static, so one create or configure runs at a time across all instances. It is not released
     * where it is taken: the mode-state callbacks release it when the library answers.
     */
    public static final LockSemaphore cameraLock = new LockSemaphore(1);
    /**
     * Read from SENSOR_ORIENTATION of the mode on open and on mode change, and applied as the
     * image rotation in takePicture.
     */
    public int mSensorOrientation;

    public TEHwCameraKit() {
        Logger2.d(TAG, "TEHwCameraKit");
    }

    /**
     * Releases the mode only when one exists and state is not 0, then drops the builder, so
     * startPreview cannot configure until a fresh onCreated supplies a new builder. onReleased,
     * when called, clears the cached extras and mCameraMode.
     */
    public void reset() {
        if (mCameraMode != null && state != 0) {
            Logger2.d(TAG, "reset to release");
            mCameraMode.release();
        }
        setState(0);
        mModeConfigBuilder = null;
    }

    /**
     * Starts mode creation and returns before it finishes: 0 means the request was sent and the
     * outcome arrives through mModeStateCallback. Other codes: -112 null handler, -100 null
     * setting, -108 no library instance, -1 a create already in flight, or the code from
     * selectCamera. The background thread is rebuilt first, even for these early returns.
     */
    @Override
    public int open(Handler handler, CameraSetting cameraSetting) {
        // A previous thread is quit before a new one starts, so callbacks belonging to an earlier
        // session stop landing on the new looper.
        destroyThread();
        mBackgroundThread = new HandlerThread("background-thread");
        mBackgroundThread.start();
        Looper looper = mBackgroundThread.getLooper();
        mBackgroundHandler = new Handler(looper);
        if (handler == null) {
            Logger2.d(TAG, "open failed handler is null");
            return -112;
        }
        if (cameraSetting == null) {
            Logger2.d(TAG, "open failed cameraSetting is null");
            return -100;
        }
        if (sCameraKit == null) {
            Logger2.d(TAG, "open failed handler is null");
            return -108;
        }
        Logger2.d(TAG, "open mode = " + cameraSetting.mode + " state = " + state);
        try {
            // Held until onCreated or onCreateFailed releases it; every early return inside this
            // block releases it by hand instead.
            cameraLock.acquire();
            // A failed earlier attempt leaves state 6; resetting here releases any leftover mode
            // and lets the open proceed.
            if (state == 6) {
                Logger2.i(TAG, "open camera state error, reset");
                reset();
            }
            // State 1 means a create is already in flight, so a second one is refused rather than
            // racing it for the lock and the mode field.
            if (state == 1) {
                Logger2.i(TAG, "open camera state opening, just return");
                cameraLock.release();
                return -1;
            }
            mCameraHandler = handler;
            mZoomValue = 1.0F;
            sCameraKit.registerCameraDeviceCallback(mCameraDeviceCallback, mBackgroundHandler);
            setState(1);
            // Fills in cameraSetting.cameraId, and may rewrite its facing, before the mode is
            // chosen, since mode support is checked per camera id.
            int result = selectCamera(cameraSetting);
            if (result != 0) {
                Logger2.d(TAG, "select camera failed");
                setState(0);
                cameraLock.release();
                return result;
            }
            //根据app的setting判断哪个mode符合要求
            mCurrentModeType = getModeTypeByFeature(cameraSetting.features, cameraSetting.cameraId, cameraSetting.mode);
            // Stored after the mode choice, so getModeTypeByFeature still compares the new camera
            // id with the previous settings when deciding whether to rebuild its feature map.
            cameraSettings = cameraSetting;
            // Feature selection may name a mode the camera lacks; mode 5 is then used instead.
            if (!isModeSupported(cameraSettings.cameraId, mCurrentModeType)) {
                Logger2.w(TAG, "Does not support mode: " + mCurrentModeType + " and set it to video mode");
                mCurrentModeType = 5;
            }
            Logger2.d(TAG, "open, begin create mode");
            // Asynchronous: onCreated or onCreateFailed follows on the background handler and
            // releases the lock.
            sCameraKit.createMode(cameraSettings.cameraId, mCurrentModeType, mModeStateCallback, mBackgroundHandler);
            // Characteristics and the mode handler are set before creation completes, so
            // capability queries answer while the mode is still being made; isDeviceReady stays
            // false until onCreated sets mCameraMode.
            mModeCharacteristics = sCameraKit.getModeCharacteristics(cameraSettings.cameraId, mCurrentModeType);
            Logger2.d(TAG, "open mModeCharacteristics = " + mModeCharacteristics + "mode type = " + mCurrentModeType);
            mModeHandler = createModeHandler(mCurrentModeType, mModeCharacteristics);
            if (mModeCharacteristics != null) {
                mSensorOrientation = mModeCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            }
        } catch (InterruptedException e) {
            // Only acquire throws here; state 6 is set, the lock freed and the session reset
            // before the error is reported as -401. The method still returns 0 afterwards.
            Logger2.e(TAG, "try to create mode failed, " + e.getMessage());
            setState(6);
            cameraLock.release();
            reset();
            if (mCameraEvents != null) {
                mCameraEvents.onError(-401, cameraSettings.cameraId);
            }
        }
        return 0;
    }

    /**
     * Stores the listeners and the surface registry; null arguments are accepted and only logged,
     * and most later uses of each listener check it for null first.
     */
    @Override
    public void init(CameraListener cameraEvents, FrameCallback pictureCallback,
                     CaptureCallback actionStateCallback, SurfaceRegistry surface) {
        StringBuilder sb = new StringBuilder("init");
        if (cameraEvents == null) {
            sb.append(" events is null");
        }
        if (pictureCallback == null) {
            sb.append(" pictureCallback is null");
        }
        if (actionStateCallback == null) {
            sb.append(" actionStateCallback is null");
        }
        Logger2.d(TAG, sb.toString());
        mCameraEvents = cameraEvents;
        mSurfaceConfig = surface;
        mPictureCallback = pictureCallback;
        mActionStateCallback = actionStateCallback;
    }


    /**
     * Preview sizes of the current mode for a surface class; an empty list until open has fetched
     * characteristics.
     */
    @Override
    public <T> List<Size> getSupportedSizes(Class<T> tClass) {
        if (mModeCharacteristics == null) {
            Logger2.e(TAG, "getSupportedPreviewSizes failed, device not ready");
            return new ArrayList<>();
        }
        return mModeCharacteristics.getSupportedPreviewSizes(tClass);
    }

    /**
     * Capture sizes of the current mode for an image format; an empty list until open has fetched
     * characteristics.
     */
    @Override
    public List<Size> getSupportedSizes(int format) {
        if (mModeCharacteristics == null) {
            Logger2.e(TAG, "getSupportedCaptureSizes failed, device not ready");
            return new ArrayList<>();
        }
        return mModeCharacteristics.getSupportedCaptureSizes(format);
    }

    /**
     * Looks up the recording sizes keyed by frame rate and returns the list for fps. It returns
     * null rather than an empty list when the map has no entry for fps, and startPreview tests for
     * that null to fall back to mVideoSize.
     */
    @Override
    public <T> List<Size> getSupportedSizes(Class<T> tClass, int fps) {
        List<Size> sSizeList = new ArrayList<>();
        if (mModeCharacteristics == null) {
            Logger2.e(TAG, "getSupportedVideoSizes failed, device not ready");
            return sSizeList;
        }
        Map<Integer, List<Size>> recordSizes = mModeCharacteristics.getSupportedVideoSizes(MediaRecorder.class);
        if (recordSizes == null) {
            Logger2.e(TAG, "getSupportedVideoSizes failed, recordSizes map is null");
            return sSizeList;
        }
        Logger2.d(TAG, "getSupportedVideoSizes, recordSizes = " + recordSizes + ", fps = " + fps);
        return recordSizes.get(fps);
    }

    /**
     * Returns the supported zoom values of the current mode; getZoomMinValue treats element 0 as
     * the lowest zoom. An empty array when no mode is ready.
     */
    @Override
    public float[] getTransformMatrix() {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "getSupportedZoom failed, device is not ready");
            return new float[0];
        }
        return mModeCharacteristics.getSupportedZoom();
    }

    /**
     * Reads one characteristic of the current mode, or returns null before a mode exists.
     */
    @Override
    public <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "get parameter key = " + key.getName() + " failed, device not ready");
            return null;
        }
        return mModeCharacteristics.get(key);
    }

    /**
     * Returns the exposure-compensation range when the current mode offers that key, otherwise the
     * parent's result; getFeatureParameterRange uses it for exposure_compensation.
     */
    @Override
    public List<Float> getSupportedZoomRatios() {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "getExposureCompensation failed, device is not ready");
            return new ArrayList<>();
        }
        if (mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_EXPOSURE_COMPENSATION_VALUE)) {
            return mModeCharacteristics.getParameterRange(RequestKey.HW_EXPOSURE_COMPENSATION_VALUE);
        } else {
            return super.getSupportedZoomRatios();
        }
    }

    /**
     * ISO values come from the mode handler and are never returned as null; they reflect the mode
     * that is open, not the facing passed to getFeatureParameterRange.
     */
    private List<Long> getSupportedISO() {
        if (!isDeviceReady()) {
            Logger2.w(TAG, "getSupportedISO failed, device is not ready");
            return new ArrayList<>();
        }
        List<Long> iso = mModeHandler.isoValues();
        return iso == null ? new ArrayList<>() : iso;
    }

    /**
     * Exposure values come from the mode handler of the open mode; a null list becomes empty.
     */
    private List<Long> getSupportedExposure() {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "getSupportedExposure failed, device is not ready");
            return new ArrayList<>();
        }
        List<Long> exposures = mModeHandler.exposureValues();
        return exposures == null ? new ArrayList<>() : exposures;
    }

    /**
     * Reads the aperture range from mode 2 of the given camera, whatever mode is currently open;
     * empty when that mode or key is missing.
     */
    private List<Float> getSupportedAperture(String cameraId) {
        ModeCharacteristics bokehModeCha = sCameraKit.getModeCharacteristics(cameraId, 2);
        if (bokehModeCha == null) {
            Logger2.d(TAG, "getSupportedAperture failed, cameraid = " + cameraId + " not has bokeh mode");
            return new ArrayList<>();
        }
        if (bokehModeCha.getSupportedParameters().contains(RequestKey.HW_APERTURE)) {
            return bokehModeCha.getParameterRange(RequestKey.HW_APERTURE);
        } else {
            Logger2.d(TAG, "getSupportedAperture failed ,BOKEH_MODE not has parameter aperture");
            return new ArrayList<>();
        }
    }

    /**
     * Keeps only AI-movie values 0 to 5 from the range of mode 5 and drops anything else, so a
     * range of [0, 3, 9] gives [0, 3]. Empty when mode 5 or the key is missing.
     */
    private List<Byte> getSupportedAIMovie(String cameraId) {
        ModeCharacteristics videoModeCha = sCameraKit.getModeCharacteristics(cameraId, 5);
        if (videoModeCha == null) {
            Logger2.d(TAG, "getSupportedAIMovie failed, cameraId = " + cameraId + " not has video mode");
            return new ArrayList<>();
        }
        if (videoModeCha.getSupportedParameters().contains(RequestKey.HW_AI_MOVIE)) {
            List aiMovies = videoModeCha.getParameterRange(RequestKey.HW_AI_MOVIE);
            List<Byte> tAIMovies = new ArrayList<>();
            for (Byte aiMovie : (List<Byte>) aiMovies) {
                switch (aiMovie) {
                    case 0:
                        tAIMovies.add((byte) 0);
                        break;
                    case 1:
                        tAIMovies.add((byte) 1);
                        break;
                    case 2:
                        tAIMovies.add((byte) 2);
                        break;
                    case 3:
                        tAIMovies.add((byte) 3);
                        break;
                    case 4:
                        tAIMovies.add((byte) 4);
                        break;
                    case 5:
                        tAIMovies.add((byte) 5);
                        break;
                    default:
                        break;
                }
            }
            Logger2.d(TAG, "getSupportedAIMovie res = " + tAIMovies.toString());
            return tAIMovies;
        } else {
            Logger2.d(TAG, "getSupportedAIMovie failed, not has key");
            return new ArrayList<>();
        }
    }

    /**
     * Accepts only a non-empty rect inside the -1000..1000 square that calculateFocusRect
     * produces; null fails too. For example (-142, -142, 143, 143) passes, while (900, 0, 1185,
     * 285) fails because its right edge exceeds 1000.
     */
    public static boolean isRectValid(Rect rect) {
        if (rect == null) {
            return false;
        }
        if (rect.isEmpty()) {
            return false;
        }
        if (rect.left < -1000 || rect.right > 1000 || rect.top < -1000 || rect.bottom > 1000) {
            return false;
        }
        return true;
    }

    /**
     * Values 0 to 3 pass through unchanged and any other value is sent as 1. Returns -440 when no
     * mode is ready, otherwise the result code of the mode.
     */
    private int setFlashMode(int mode) {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "setFlashMode failed, device is not ready");
            return -440;
        }
        int t_mode;
        switch (mode) {
            case 0:
                t_mode = 0;
                break;
            case 1:
                t_mode = 1;
                break;
            case 2:
                t_mode = 2;
                break;
            case 3:
                t_mode = 3;
                break;
            default:
                t_mode = 1;
        }
        int result = mCameraMode.setFlashMode(t_mode);
        Logger2.d(TAG, "setFlashMode res = " + result + " mode = " + t_mode);
        return result;
    }

    /**
     * Copies the flash modes of the current mode, dropping values outside 0 to 3; empty when no
     * mode is ready.
     */
    private List<Integer> getSupportedFlashMode() {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "getSupportedFlashMode failed, device is not ready");
            return new ArrayList<>();
        }
        int[] flashModes = mModeCharacteristics.getSupportedFlashMode();
        List<Integer> tFlashmodes = new ArrayList<>();
        for (int i = 0; i < flashModes.length; i++) {
            switch (flashModes[i]) {
                case 0:
                    tFlashmodes.add(0);
                    break;
                case 1:
                    tFlashmodes.add(1);
                    break;
                case 2:
                    tFlashmodes.add(2);
                    break;
                case 3:
                    tFlashmodes.add(3);
                    break;
                default:
            }
        }
        return tFlashmodes;
    }

    /**
     * Sends a focus request. Types 0 and 1 map to focus modes 0 and 1 with the rect passed but
     * unchecked; types 2 and 3 need a rect that passes isRectValid and become modes 2 and 3; any
     * other type is sent as mode 2 with the computed rect. Returns -440 before a mode exists, -100
     * for a bad rect, else the mode's code.
     */
    @Override
    public int setParams(int type, CameraParams parameters) {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "setFocus failed, device is not ready");
            return -440;
        }
        Rect focusRect = calculateFocusRect(parameters);
        int focusMode = 3;
        switch (type) {
            case 0:
                focusMode = 0;
                break;
            case 1:
                focusMode = 1;
                break;
            case 2:
                if (!isRectValid(focusRect)) {
                    Logger2.d(TAG, "setFocus failed, rect is not valid rect = " + focusRect);
                    return -100;
                }
                // Marks a tap focus as pending; the success state in onFocus clears it and starts
                // the gyro listener that refocuses after the device moves.
                mFocusPending = true;
                focusMode = 2;
                break;
            case 3:
                if (!isRectValid(focusRect)) {
                    Logger2.d(TAG, "setFocus failed, rect is not valid rect = " + focusRect);
                    return -100;
                }
                mFocusPending = true;
                break;
            default:
                focusMode = 2;
                break;
        }
        int result = mCameraMode.setFocus(focusMode, focusRect);
        Logger2.d(TAG, "setFocus res = " + result + " mode = " + focusMode + " focusRect = " + focusRect);
        return result;
    }

    /**
     * Maps a view point into a 2000-unit square centred on zero and builds a fixed 285-unit box
     * around it. Width and height must be non-zero, as the division is integer. Example: x=540 of
     * 1080 and y=960 of 1920 give centre (0, 0) and box (-142, -142, 143, 143); x=1080 gives left
     * 1000-142=858, clamped to 715, so right ends at 1000.
     */
    private Rect calculateFocusRect(CameraParams cameraParams) {
        if (cameraParams == null) {
            return null;
        }
        int tapAreaWidth = (int) 285.7142984867096;
        int left = cameraParams.x * 2000 / cameraParams.width - 1000; //将视图坐标系转换为相机坐标系
        // The y axis is flipped: y=0 at the top of the view becomes 1000, and y equal to the
        // height becomes -1000.
        int top = 1000 - cameraParams.y * 2000 / cameraParams.height; //将视图坐标系转换为相机坐标系
        Rect focusRect = new Rect();
        int halfRectWidth = tapAreaWidth / 2;
        // left and top are clamped to -1000..715, with 142 being half of 285. The
        // right and bottom edges are then fixed at 285 past these.
        focusRect.left = CameraUtils.clamp(left - halfRectWidth, -1000, 1000 - tapAreaWidth);
        // Clamping before adding the width keeps the whole box inside the square, so the result
        // always passes isRectValid when width and height are positive.
        focusRect.top = CameraUtils.clamp(top - halfRectWidth, -1000, 1000 - tapAreaWidth);
        focusRect.right = focusRect.left + tapAreaWidth;
        focusRect.bottom = focusRect.top + tapAreaWidth;
        Logger2.d(TAG, "calculateFocusRect point is "
                + left + "," + top + "," + focusRect);
        return focusRect;
    }


    /**
     * On success reports the applied value to the listener and returns 0; any non-zero code from
     * the mode becomes -1, and -440 means no mode is ready.
     */
    @Override
    public int setZoom(float value) {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "setZoom failed, device is not ready");
            return -440;
        }
        if (!mClampZoom && value < 1.0F) {
            value = 1.0F;
        }
        int result = mCameraMode.setZoom(value);
        if (result != 0) {
            Logger2.e(TAG, "setZoom failed error code = " + result);
            return -1;
        }
        Logger2.d(TAG, "setZoom res = " + result + " zoom value = " + value);
        if (mCameraEvents != null) {
            mCameraEvents.onZoomChanged(value);
        }
        return 0;
    }

    /**
     * Always returns false. Keys in ignoredFeatureKeys are applied to the current mode directly
     * and never cause a mode switch; any other key is merged into the stored features and may pick
     * a new mode. A bundle holding only flash_mode goes straight to handleParams, while one with
     * portrait_bokeh_level may move to another mode.
     */
    @Override
    public boolean setFeatureParameters(Bundle parameters) {
        if (parameters == null) {
            Logger2.e(TAG, "setFeatureParameters failed, parameters is null");
            return false;
        }
        if (!isDeviceReady()) {
            Logger2.e(TAG, "setFeatureParameters failed, device is not ready");
            return false;
        }
        Bundle modeParameters = new Bundle();
        modeParameters.putAll(parameters);
        // Removes the ignored keys from a copy only, so the original bundle still carries them for
        // the direct path below.
        for (String key : ignoredFeatureKeys) {
            if (parameters.containsKey(key)) {
                modeParameters.remove(key);
            }
        }
        // Only ignored keys were given: apply the original bundle to the current mode and stop
        // without touching mode selection.
        if (modeParameters.keySet().isEmpty()) {
            handleParams(parameters);
            return false;
        }
        // Merged features persist in the settings, so later mode choices and the replay of
        // parameters in onConfigured see them.
        cameraSettings.features.putAll(modeParameters);
        int newModeType = getModeTypeByFeature(cameraSettings.features, cameraSettings.cameraId, cameraSettings.mode);
        // On a switch nothing is sent now; when the new mode is later configured, onConfigured
        // replays cameraSettings.features into it.
        if (newModeType != mCurrentModeType) {
            changeModeInternal(newModeType);
            Logger2.d(TAG, "setFeatureParameters mode switch to " + newModeType);
            return false;
        }
        handleParams(cameraSettings.features);
        return false;
    }

    /**
     * Lists feature keys available for a facing: mode 0 gathers them across the video modes, mode
     * 1 across the photo modes, and any other mode gives an empty list. Before that, the raw
     * parameter names of each supported mode are written to the log.
     */
    @Override
    public List<String> getAllSupportedFeature(int facing, int mode) {
        if (sCameraKit == null) {
            Logger2.e(TAG, "getAllSupportedFeature failed, sCameraKit is null");
            return new ArrayList<>();
        }
        if (mode != 0 && mode != 1) {
            Logger2.e(TAG, "getAllSupportedFeature failed, mode is invalid");
            return new ArrayList<>();
        }
        String cameraId = selectCameraId(facing);
        if (cameraId == null) {
            Logger2.e(TAG, "getAllSupportedFeature failed, camera id is null");
            return new ArrayList<>();
        }
        Logger2.d(TAG, "getAllSupportedFeature cameraId = " + cameraId);
        for (int modeType : sCameraKit.getSupportedModes(cameraId)) {
            List supportedParameters = sCameraKit.getModeCharacteristics(cameraId, modeType).getSupportedParameters();
            StringBuilder builder = new StringBuilder("mode id " + modeType + " features :");
            for (Object key : supportedParameters) {
                builder.append(((CaptureRequest.Key<?>) key).getName());
                builder.append(",");
            }
            Logger2.d(TAG, builder.toString());
        }
        if (mode != 0) {
            if (mode != 1) {
                return new ArrayList<>();
            }
            return getPhotoModeFeatures(cameraId);
        }
        return getVideoModeFeatures(cameraId);
    }

    /**
     * Dispatches on the key's name. Facing picks the camera, and mode 1 picks photo mode 1 while
     * anything else picks video mode 5; support_iso, support_exposure, exposure_compensation and
     * flash_mode ignore both and read the mode that is open. Unknown keys give an empty list.
     */
    @Override
    public <T> List<T> getFeatureParameterRange(CameraCharacteristics.Key<T> key, int facing, int mode) {
        String cameraId = selectCameraId(facing);
        if (cameraId == null) {
            Logger2.w(TAG, "getFeatureParameterRange failed, cameraId is null");
            return new ArrayList<>();
        }
        int modeType;
        if (mode == 1) {
            modeType = 1;
        } else {
            modeType = 5;
        }
        switch (key.getName()) {
            case "face_detect":
                return (List<T>) getSupportedFaceDetection(cameraId, modeType);
            case "support_iso":
                return (List<T>) getSupportedISO();
            case "filter_level":
                return (List<T>) getSupportedFilterLevel(cameraId, modeType);
            case "exposure_compensation":
                return (List<T>) getSupportedZoomRatios();
            case "portrait_bokeh_level":
                return (List<T>) getSupportedPortraitBokeh(cameraId);
            case "ai_movie":
                return (List<T>) getSupportedAIMovie(cameraId);
            case "flash_mode":
                return (List<T>) getSupportedFlashMode();
            case "filter_type":
                return (List<T>) getSupportedFilterType(cameraId, modeType);
            case "beauty_body_shaping":
                return (List<T>) getSupportedBeauty(cameraId, (byte) 4);
            case "aperture":
                return (List<T>) getSupportedAperture(cameraId);
            case "video_fps":
                return (List<T>) getSupportedVideoFps(cameraId);
            case "fair_light":
                return (List<T>) getSupportedFairLightType(cameraId);
            case "beauty_skin_tone":
                return (List<T>) getSupportedBeauty(cameraId, (byte) 3);
            case "beauty_skin_smooth":
                return (List<T>) getSupportedBeauty(cameraId, (byte) 1);
            case "beauty_face_slender":
                return (List<T>) getSupportedBeauty(cameraId, (byte) 2);
            case "support_exposure":
                return (List<T>) getSupportedExposure();
            default:
                break;
        }
        return new ArrayList<>();
    }

    /**
     * Filter levels of the given camera and mode, or an empty list when that mode or the
     * filter-level key is missing.
     */
    private List<Integer> getSupportedFilterLevel(String cameraId, int mode) {
        ModeCharacteristics mc = sCameraKit.getModeCharacteristics(cameraId, mode);
        if (mc == null) {
            Logger2.d(TAG, "getSupportedFilterLevel failed, cameraId = " + cameraId + " not has " + mode + " mode");
            return new ArrayList<>();
        }
        if (mc.getSupportedParameters().contains(RequestKey.HW_FILTER_LEVEL)) {
            List filterLevels = mc.getParameterRange(RequestKey.HW_FILTER_LEVEL);
            Logger2.d(TAG, "getSupportedFilterLevel res = " + filterLevels.toString());
            return filterLevels;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Translates each filter effect value through ParamMaps.filterTypes; values without a mapping
     * are skipped, so the result can be shorter than the mode's range.
     */
    private List<Byte> getSupportedFilterType(String cameraId, int mode) {
        ModeCharacteristics supportedModeCha = sCameraKit.getModeCharacteristics(cameraId, mode);
        if (supportedModeCha == null) {
            Logger2.d(TAG, "getSupportedFilterType failed, cameraId = " + cameraId + " not has " + mode + " mode");
            return new ArrayList<>();
        }
        if (supportedModeCha.getSupportedParameters().contains(RequestKey.HW_FILTER_EFFECT)) {
            List huaweiTypes = supportedModeCha.getParameterRange(RequestKey.HW_FILTER_EFFECT);
            List<Byte> filterTypes = new ArrayList<>();
            for (Object huaweiType : huaweiTypes) {
                Byte filterType = ParamMaps.filterTypes.get(huaweiType);
                if (filterType != null) {
                    filterTypes.add(filterType);
                }
            }
            Logger2.d(TAG, "getSupportedFilterType res = " + filterTypes.toString());
            return filterTypes;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Reads beauty levels from portrait mode 4. For type 3 each value is translated through
     * ParamMaps.beautyLevels and unmapped values become -1, keeping the list the same length;
     * other types are copied as they are. Empty when mode 4 or the beauty type has no levels.
     */
    private List<Integer> getSupportedBeauty(String cameraId, byte beautyType) {
        ModeCharacteristics portraitModeCha = sCameraKit.getModeCharacteristics(cameraId, 4);
        if (portraitModeCha == null) {
            Logger2.d(TAG, "getSupportedBeauty failed, cameraId = " + cameraId + " not has portrait mode");
            return new ArrayList<>();
        }
        int[] beautyLevel = portraitModeCha.getSupportedBeauty(beautyType);
        if (beautyLevel == null) {
            return new ArrayList<>();
        }
        if (beautyType == 3) {
            List<Integer> mBeautyLevel = new ArrayList<>();
            for (int color_Tone : beautyLevel) {
                mBeautyLevel.add(ParamMaps.beautyLevels.get(color_Tone) == null ?
                        -1 : ParamMaps.beautyLevels.get(color_Tone).intValue());
            }
            return mBeautyLevel;
        } else {
            List<Integer> beautyLevels = new ArrayList<>();
            for (int t_beautyLevel : beautyLevel) {
                beautyLevels.add(t_beautyLevel);
            }
            return beautyLevels;
        }
    }

    /**
     * Bokeh levels from mode 4 of the given camera, empty when that mode or its bokeh key is
     * missing.
     */
    public List<Byte> getSupportedPortraitBokeh(String cameraId) {
        ModeCharacteristics portraitModeCha = sCameraKit.getModeCharacteristics(cameraId, 4);
        if (portraitModeCha == null) {
            Logger2.d(TAG, "getSupportedPortraitBokeh failed, cameraId = " + cameraId + " not has portrait mode");
            return new ArrayList<>();
        }
        if (portraitModeCha.getSupportedParameters().contains(RequestKey.HW_PORTRAIT_SPOTS_BOKEH)) {
            List mBokehModes = portraitModeCha.getParameterRange(RequestKey.HW_PORTRAIT_SPOTS_BOKEH);
            Logger2.d(TAG, "getSupportedPortraitBokeh res = " + mBokehModes);
            return mBokehModes;
        } else {
            Logger2.d(TAG, "getSupportedPortraitBokeh failed, not has key");
            return new ArrayList<>();
        }
    }

    /**
     * Fair-light types from mode 4 of the given camera, empty when that mode or its fair-light key
     * is missing.
     */
    public List<Byte> getSupportedFairLightType(String cameraId) {
        ModeCharacteristics portraitModeCha = sCameraKit.getModeCharacteristics(cameraId, 4);
        if (portraitModeCha == null) {
            Logger2.d(TAG, "getSupportedFairLightType failed, cameraId = " + cameraId + " not has portrait mode");
            return new ArrayList<>();
        }
        if (portraitModeCha.getSupportedParameters().contains(RequestKey.HW_PORTRAIT_FAIRLIGHT)) {
            List fairLightTypes = portraitModeCha.getParameterRange(RequestKey.HW_PORTRAIT_FAIRLIGHT);
            Logger2.d(TAG, "getSupportedFairLightType res = " + fairLightTypes.toString());
            return fairLightTypes;
        } else {
            Logger2.d(TAG, "getSupportedFairLightType failed, not has key");
            return new ArrayList<>();
        }
    }

    /**
     * Keeps face detection modes 1 and 2 of the given mode and drops any other value.
     * Characteristics must exist for that camera and mode, since they are dereferenced directly.
     */
    private List<Integer> getSupportedFaceDetection(String cameraId, int mode) {
        int[] faceModes = sCameraKit.getModeCharacteristics(cameraId, mode).getSupportedFaceDetection();
        List<Integer> faceDetectModes = new ArrayList<>();
        for (int i = 0; i < faceModes.length; i++) {
            switch (faceModes[i]) {
                case 1:
                    faceDetectModes.add(1);
                    break;
                case 2:
                    faceDetectModes.add(2);
                    break;
                default:
                    break;
            }
        }
        return faceDetectModes;
    }

    /**
     * Derives portrait and beauty feature keys from one mode's characteristics; a beauty key is
     * listed only when its level array is non-null and non-empty. getModeSupportedFeatures uses
     * this for modes 4 and 5.
     */
    private List<String> getFeatureKeys(ModeCharacteristics mc) {
        List<String> result = new ArrayList<>();
        List parameters = mc.getSupportedParameters();
        if (parameters.contains(RequestKey.HW_PORTRAIT_SPOTS_BOKEH)) {
            result.add("portrait_bokeh_level");
        }
        if (parameters.contains(RequestKey.HW_PORTRAIT_FAIRLIGHT)) {
            result.add("fair_light");
        }
        if (mc.getSupportedParameters().contains(RequestKey.HW_SENSOR_HDR)) {
            result.add("enable_capture_hdr");
        }
        int[] bodyShaping = mc.getSupportedBeauty(4);
        int[] faceSlenter = mc.getSupportedBeauty(2);
        int[] skinSmooth = mc.getSupportedBeauty(1);
        int[] skinTone = mc.getSupportedBeauty(3);
        if (bodyShaping != null && bodyShaping.length > 0) {
            result.add("beauty_body_shaping");
        }
        if (faceSlenter != null && faceSlenter.length > 0) {
            result.add("beauty_face_slender");
        }
        if (skinSmooth != null && skinSmooth.length > 0) {
            result.add("beauty_skin_smooth");
        }
        if (skinTone != null && skinTone.length > 0) {
            result.add("beauty_skin_tone");
        }
        return result;
    }

    /**
     * Collects offered recording frame rates: 60 from mode 10 when an AE target range tops out at
     * exactly 60, plus the rate keys of modes 8 and 7. The set removes duplicates, so order is not
     * fixed; with 8 offering {120, 240}, 7 offering {480, 960} and 10 a range [30, 60], the result
     * holds 60, 120, 240, 480 and 960.
     */
    public List<Integer> getSupportedVideoFps(String cameraId) {
        Set<Integer> fpsList = new HashSet<>();
        int[] supportedModes = sCameraKit.getSupportedModes(cameraId);
        if (CameraUtils.contains(supportedModes, 10)) {
            ModeCharacteristics modeCha = sCameraKit.getModeCharacteristics(cameraId, 10);
            if (modeCha.getSupportedParameters().contains(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE)) {
                Range<Integer>[] fpsRanges = modeCha.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                for (Range<Integer> range : fpsRanges) {
                    // Only an upper bound of exactly 60 counts; ranges ending at 30 add nothing,
                    // and the loop stops at the first match.
                    if (range.getUpper() == 60) {
                        fpsList.add(60);
                        break;
                    }
                }
            }
        }
        if (CameraUtils.contains(supportedModes, 8)) {
            // The slow-motion modes key their recording sizes by frame rate, so the map's key set
            // is the list of rates they offer.
            Set<Integer> keySet = sCameraKit.getModeCharacteristics(cameraId, 8)
                    .getSupportedVideoSizes(MediaRecorder.class).keySet();
            if (keySet != null) {
                fpsList.addAll(keySet);
            }
        }
        if (CameraUtils.contains(supportedModes, 7)) {
            Set<Integer> keySet = sCameraKit.getModeCharacteristics(cameraId, 7)
                    .getSupportedVideoSizes(MediaRecorder.class).keySet();
            if (keySet != null) {
                fpsList.addAll(keySet);
            }
        }
        return new ArrayList<>(fpsList);
    }

    /**
     * Decided by the first camera whose facing type is 1: true only when its mode 5 offers
     * exposure compensation. Later cameras of that type are not consulted, and false is returned
     * when no camera has that type.
     */
    public static boolean isExposureCompensationSupported() {
        String[] cameraList = sCameraKit.getCameraIdList();
        //获取到所有cameraId
        if (cameraList == null || cameraList.length <= 0) {
            Logger2.e(TAG, "selectCameraTag failed, cameraList is null");
            return false;
        }
        for (String cameraName : cameraList) {
            CameraInfo cameraInfo = sCameraKit.getCameraInfo(cameraName);
            if (cameraInfo != null && cameraInfo.getFacingType() == 1) {
                ModeCharacteristics mc = sCameraKit.getModeCharacteristics(cameraName, 5);
                return mc != null && mc.getSupportedParameters().contains(
                        RequestKey.HW_EXPOSURE_COMPENSATION_VALUE);
            }
        }
        return false;
    }

    /**
     * Returns null when the library instance cannot be obtained or when
     * isExposureCompensationSupported is false, so only devices that pass that check get an
     * instance. The library handle is obtained once and kept for every later call.
     */
    public static TEHwCameraKit create(Context context) {
        Logger2.i(TAG, "create... version = " + CameraKit.getKitVersion(context));
        TEHwCameraKit cameraKit = new TEHwCameraKit();
        if (sCameraKit == null) {
            try {
                sCameraKit = CameraKit.getInstance(context);
            } catch (Exception e) {
                Logger2.e(TAG, "Create TEHwCameraKit Failed." + e.getMessage());
                sCameraKit = null;
                return null;
            }
        }
        if (sCameraKit == null) {
            Logger2.e(TAG, "Create TEHwCameraKit Failed. create instance is null");
            return null;
        }
        if (!isExposureCompensationSupported()) {
            Logger2.e(TAG, "Create TEHwCameraKit Failed. exposure compensation not support");
            return null;
        }
        return cameraKit;
    }

    /**
     * Returns the auto-focus modes of the current mode with values 0 to 3 kept in place; any other
     * value leaves 0 at that index, so [1, 7, 3] becomes [1, 0, 3]. An empty array when no mode is
     * ready.
     */
    @Override
    public int[] getSupportedFormats() {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "getSupportedAutoFocus failed, recordSizes map is null");
            return new int[0];
        }
        int[] focusModes = mModeCharacteristics.getSupportedAutoFocus();
        int[] result = new int[focusModes.length];
        for (int i = 0; i < focusModes.length; i++) {
            switch (focusModes[i]) {
                case 0:
                    result[i] = 0;
                    break;
                case 1:
                    result[i] = 1;
                    break;
                case 2:
                    result[i] = 2;
                    break;
                case 3:
                    result[i] = 3;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Tears the session down whether or not the lock was taken: reset, thread shutdown, listener
     * notification, callback removal and reader close. The release in finally cannot push the
     * permit count above one, because LockSemaphore only adds a permit when none is left.
     */
    @Override
    public void clearExtras() {
        Logger2.d(TAG, "close... ");
        try {
            if (!cameraLock.tryAcquire()) {
                Logger2.i(TAG, "close failed, try get lock failed");
            }
            // A create in flight is only logged; the teardown below runs anyway.
            if (state == 1) {
                Logger2.i(TAG, "Camera is opening or pending, not ignore close operation.");
            }
            reset();
            destroyThread();
            if (mCameraEvents != null) {
                mCameraEvents.onOpen();
            }
            if (sCameraKit != null) {
                sCameraKit.unregisterCameraDeviceCallback(mCameraDeviceCallback);
            }
            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }
        } catch (Exception e) {
            Logger2.e(TAG, "close failed, exception occur" + e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Adds the registry's surfaces to the mode builder and starts configuration; the preview
     * itself begins in onConfigured. When no mode exists, or one was already configured, it
     * reopens the camera instead and lets onCreated call it again.
     */
    @Override
    public void startPreview() {
        Logger2.d(TAG, "Camera startCapture");
        if (!isDeviceReady()) {
            Logger2.i(TAG, "startCapture Device failed, device is not ready. reopen");
            // onCreated sees this flag and calls startPreview again once the reopened mode exists.
            mNeedStartCapture = true;
            open(mCameraHandler, cameraSettings);
            return;
        }
        // A mode that has already been configured is not reconfigured in place; the session is
        // reset and reopened, and the flag makes onCreated restart preview.
        if (state == 4 || state == 3 || state == 5) {
            Logger2.i(TAG, "has start capture state = " + state + " try reopen");
            reset();
            mNeedStartCapture = true;
            open(mCameraHandler, cameraSettings);
            return;
        }
        try {
            // Held until onConfigured or onConfigureFailed; the early return below and the catch
            // release it themselves.
            cameraLock.acquire();
            // A state other than 2 is only logged; configuration still goes ahead.
            if (state != 2) {
                Logger2.w(TAG, "startCapture Invalid state: " + state);
            }
            // State 3 is what onConfigured and onPreview check before they act.
            setState(3);
            if (!mSurfaceConfig.primarySurfaces.isEmpty()) {
                for (SurfaceInfo sInfo : mSurfaceConfig.primarySurfaces) {
                    mModeConfigBuilder.addPreviewSurface(sInfo.surface);
                    // With several primary surfaces the size of the last one becomes mPreviewSize.
                    mPreviewSize = sInfo.size;
                    Logger2.d(TAG, "startCapture add preview surface is "
                            + sInfo.surface + " size = " + sInfo.size + " surface type = " + sInfo.type + ", format = " + sInfo.format);
                }
            }
            // Here no configure runs and no callback will follow, so the lock is released by hand.
            // This happens when there are no secondary surfaces.
            if (mSurfaceConfig.secondarySurfaces.isEmpty()) {
                Logger2.e(TAG, "startCapture failed, preview surface is null");
                cameraLock.release();
                return;
            }
            // Capture outputs are declared to the builder by size and format rather than by
            // surface.
            for (SurfaceInfo null_Info : mSurfaceConfig.secondarySurfaces) {
                mModeConfigBuilder.addCaptureImage(null_Info.size, null_Info.format);
                Logger2.d(TAG, "startCapture add capture surface format = "
                        + null_Info.format + " size = " + null_Info.size + " surface type = " + null_Info.type);
            }
            if (!mSurfaceConfig.tertiarySurfaces.isEmpty()) {
                for (SurfaceInfo tInfo : mSurfaceConfig.tertiarySurfaces) {
                    // Mode 7 takes only a video size from each tertiary entry, not its surface;
                    // other modes take the surface.
                    if (mCurrentModeType == 7) {
                        mModeConfigBuilder.addVideoSize(tInfo.size);
                        Logger2.d(TAG, "startCapture add video surface  size = " + tInfo.size);
                    } else {
                        mModeConfigBuilder.addVideoSurface(tInfo.surface);
                        Logger2.d(TAG, "startCapture add video surface is "
                                + tInfo.surface + " size = " + tInfo.size + " surface type = " + tInfo.type + " format = " + tInfo.format);
                    }
                }
            } else if (isVideoMode()) { //视频模式
                // The second entry of video_fps is the rate, or the only entry when there is one:
                // [30, 60] gives 60, [120] gives 120, and null or empty gives 0.
                int fps;
                int[] tFpsSet = cameraSettings.features.getIntArray("video_fps");
                if (tFpsSet == null) {
                    fps = 0;
                } else if (tFpsSet.length == 1) {
                    fps = tFpsSet[0];
                } else if (tFpsSet.length >= 2) {
                    fps = tFpsSet[1];
                } else {
                    fps = 0;
                }
                Size recordSize;
                // A null list means no sizes for this rate, so the 1920x1080 default is used;
                // otherwise the supported size best matching the preview size is chosen.
                if (getSupportedSizes(MediaRecorder.class, fps) != null) {
                    recordSize = CameraUtils.findBestSize(getSupportedSizes(MediaRecorder.class, fps), mPreviewSize);
                } else {
                    recordSize = mVideoSize;
                }
                // No video surface came from the caller, so an internal reader provides one and
                // discards its frames.
                Surface sh = prepareSurface(recordSize);
                if (mCurrentModeType == 7) {
                    mModeConfigBuilder.addVideoSize(recordSize);
                    Logger2.d(TAG, "startCapture, add customized video surface size = " + recordSize);
                } else {
                    mModeConfigBuilder.addVideoSurface(sh);
                    Logger2.d(TAG, "startCapture, add customized video surface is "
                            + sh + " size = " + recordSize);
                }
                // The internal surface is recorded in the registry as tertiary type 3 with PRIVATE
                // format, next to any caller surfaces.
                mSurfaceConfig.addTertiarySurface(sh, recordSize, 3, ImageFormat.PRIVATE);
            }
            // The mode handler adds its own settings to the builder before configuration.
            mModeHandler.applyConfig(mModeConfigBuilder);
            // Facing 2 starts at the lowest supported zoom, which onConfigured applies through
            // setZoom.
            if (cameraSettings.facing == 2) {
                mZoomValue = getZoomMinValue();
                Logger2.d(TAG, "facing is wide angle, start zoom = " + mZoomValue);
            }
            // Asynchronous: onConfigured follows and starts the preview, or onConfigureFailed
            // resets the session.
            mCameraMode.configure();
        } catch (Throwable e) {
            // Any failure while building frees the lock, resets the session and reports -401
            // through onInfo.
            cameraLock.release();
            Logger2.e(TAG, "start capture failed " + e.getMessage());
            reset();
            if (mCameraEvents != null) {
                mCameraEvents.onInfo(-401, null);
            }
        }
    }

    /**
     * Modes 5, 7, 8 and 10 count as video; only they get an automatic video surface in
     * startPreview.
     */
    private boolean isVideoMode() {
        return 5 == mCurrentModeType
                || 7 == mCurrentModeType
                || 8 == mCurrentModeType
                || 10 == mCurrentModeType;
    }

    /**
     * The lowest zoom is element 0 of the supported zoom array, or 1.0 when the array is empty;
     * -440 signals that no mode is ready.
     */
    private float getZoomMinValue() {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "getZoomMinValue failed, device is not ready");
            return -440.0F;
        }
        float[] tZoomRange = getTransformMatrix();
        float zoomMinValue = 1.0F;
        if (tZoomRange != null && tZoomRange.length > 0) {
            zoomMinValue = tZoomRange[0];
        }
        Logger2.d(TAG, "getZoomMinValue ");
        return zoomMinValue;
    }

    /**
     * Maps setting.mode 0 to mode 5 and anything else to mode 1 and switches only when that
     * differs from the current mode; feature-based selection is not used on this path. The setting
     * is stored only when a switch happens.
     */
    @Override
    public void setCameraSettings(CameraSetting setting) {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "switchMode failed, device is not ready");
            return;
        }
        int newModeType = setting.mode == 0 ? 5 : 1;
        if (newModeType == mCurrentModeType) {
            Logger2.d(TAG, "switch mode return, new type is same with current type = " + newModeType);
            return;
        }
        cameraSettings = setting;
        changeModeInternal(newModeType);
    }


    /**
     * Waits up to 5 seconds for the lock, which onCreated releases when the library finishes the
     * change. State 1 has to be set before changeMode, because onCreated discards any mode that
     * arrives in another state.
     */
    private void changeModeInternal(int newMode) {
        try {
            if (!cameraLock.tryAcquire(5000L, TimeUnit.MILLISECONDS)) {
                Logger2.e(TAG, "innerOpen : Time out waiting to lock camera opening.");
                mCameraEvents.onWarning(-401, "innerOpen : Time out waiting to lock camera opening.");
                return;
            }
            setState(1);
            sCameraKit.changeMode(mCameraMode, newMode, mModeStateCallback);
            // The new type, its characteristics and its handler are recorded before onCreated
            // reports the finished change.
            mCurrentModeType = newMode;
            mModeCharacteristics = sCameraKit.getModeCharacteristics(cameraSettings.cameraId, mCurrentModeType);
            mModeHandler = createModeHandler(newMode, mModeCharacteristics);
            if (mModeCharacteristics != null) {
                mSensorOrientation = mModeCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            }
        } catch (Exception e) {
            // A failure sets state 6 so the next open resets first, frees the lock and reports
            // -401.
            Logger2.e(TAG, "switchMode failed, " + e.getMessage());
            setState(6);
            cameraLock.release();
            reset();
            if (mCameraEvents != null) {
                mCameraEvents.onError(-401, cameraSettings.cameraId);
            }
        }
    }

    /**
     * Resets and quits the background thread only when a mode exists; when none does, the early
     * return still runs the release in finally.
     */
    @Override
    public void stopPreview() {
        Logger2.d(TAG, "stopCapture");
        try {
            if (!cameraLock.tryAcquire()) {
                Logger2.i(TAG, "stopCapture failed, try get lock failed");
            }
            if (isDeviceReady()) {
                reset();
                destroyThread();
            } else {
                Logger2.i(TAG, "stopCapture return, device not ready");
                return;
            }
        } catch (Exception e) {
            Logger2.e(TAG, "stopCapture failed, exception occur" + e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * The rotation is set from the sensor orientation before each shot; progress comes back
     * through onTakePicture in mActionStateCb.
     */
    @Override
    public void takePicture() {
        if (!isDeviceReady()) {
            Logger2.e(TAG, "takePicture failed, device is not ready");
            return;
        }
        mCameraMode.setImageRotation(mSensorOrientation);
        mCameraMode.takePicture();
    }

    @Override
    public void startRecording() {

    }

    @Override
    public void setHelper(CameraHelper helper) {
        mGyroSensor = helper;
    }

    /**
     * Ready only once onCreated has set mCameraMode and open or a mode change has read
     * characteristics; parameter, zoom and focus calls check this first.
     */
    public boolean isDeviceReady() {
        return sCameraKit != null && mCameraMode != null && mModeCharacteristics != null;
    }

    /**
     * quitSafely lets messages already due run before the looper stops; nulling the handler makes
     * onCreated reject a mode that arrives afterwards.
     */
    private void destroyThread() {
        if (mBackgroundThread != null && mBackgroundHandler != null) {
            Logger2.d(TAG, "destroyThread");
            mBackgroundThread.quitSafely();
            mBackgroundHandler = null;
            mBackgroundThread = null;
        }
    }

    /**
     * Facing 0 and 2 look for facing type 1 and any other facing for type 0; the first camera id
     * of that type is returned, or null when none matches or the id list is empty.
     */
    private String selectCameraId(int facing) {
        String[] cameraList = sCameraKit.getCameraIdList();
        if (cameraList == null || cameraList.length <= 0) {
            Logger2.e(TAG, "selectCameraTag failed, cameraList is null");
            return null;
        }
        int mode = 1;
        if (facing != 0 && facing != 2) {
            mode = 0;
        }
        for (String cameraId : cameraList) {
            CameraInfo cameraInfo = sCameraKit.getCameraInfo(cameraId);
            if (cameraInfo != null && cameraInfo.getFacingType() == mode) {
                return cameraId;
            }
        }
        return null;
    }

    /**
     * A reader holds at most five images, so the listener acquires and closes each one as it
     * arrives to keep the queue from filling. Any earlier reader is closed first, so only one
     * internal reader exists at a time.
     */
    private Surface prepareSurface(Size imageSize) {
        if (mImageReader != null) {
            mImageReader.close();
        }
        ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                Image img = reader.acquireNextImage();
                if (img != null) {
                    img.close();
                }
            }
        };
        // From Android Q on, the overload that also takes a usage value is used; older versions
        // use the four-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mImageReader = ImageReader.newInstance(imageSize.getWidth(), imageSize.getHeight(), ImageFormat.PRIVATE,
                    5, 65536L);
            Logger2.i(TAG, "create image reader success");
        } else {
            mImageReader = ImageReader.newInstance(imageSize.getWidth(), imageSize.getHeight(), ImageFormat.PRIVATE,
                    5);
        }
        mImageReader.setOnImageAvailableListener(imageListener, mBackgroundHandler);
        return mImageReader.getSurface();
    }

    /**
     * When no camera matches the facing, falls back to the first camera id and rewrites
     * setting.facing from its type: type 1 becomes facing 0, type 0 becomes facing 1, and other
     * types leave it as is. Returns -1 only when there are no cameras.
     */
    private int selectCamera(CameraSetting setting) {
        String cameraId = selectCameraId(setting.facing);
        if (cameraId == null) {
            mCameraEvents.onWarning(-401, "selectCamera : Camera size is 0.");
            String[] cameraList = sCameraKit.getCameraIdList();
            if (cameraList == null || cameraList.length <= 0) {
                Logger2.e(TAG, "selectCamera failed, cameraList is null");
                return -1;
            }
            setting.cameraId = cameraList[0];
            CameraInfo cameraInfo = sCameraKit.getCameraInfo(cameraList[0]);
            if (cameraInfo.getFacingType() == 1) {
                setting.facing = 0;
            } else {
                if (cameraInfo.getFacingType() == 0) {
                    setting.facing = 1;
                } else {
                    Logger2.w(TAG, "select camera Unknown facing.");
                }
            }
        } else {
            setting.cameraId = cameraId;
        }
        return 0;
    }

    /**
     * Unites the features of photo mode 1 with those of modes 3, 6, 2 and 4 when the camera
     * supports them; the set removes duplicates, so the returned order is not fixed.
     */
    private List<String> getPhotoModeFeatures(String cameraId) {
        int[] supportedModes = sCameraKit.getSupportedModes(cameraId);
        List<String> features = new ArrayList<>();
        features.addAll(getModeSupportedFeatures(cameraId, 1));
        if (CameraUtils.contains(supportedModes, 3)) {
            features.addAll(getModeSupportedFeatures(cameraId, 3));
        }
        if (CameraUtils.contains(supportedModes, 6)) {
            features.addAll(getModeSupportedFeatures(cameraId, 6));
        }
        if (CameraUtils.contains(supportedModes, 2)) {
            features.addAll(getModeSupportedFeatures(cameraId, 2));
        }
        if (CameraUtils.contains(supportedModes, 4)) {
            features.addAll(getModeSupportedFeatures(cameraId, 4));
        }
        Set<String> uniqueFeatures = new HashSet<>(features);
        return new ArrayList<>(uniqueFeatures);
    }

    /**
     * Unites the features of video mode 5 with those of modes 8, 7 and 10 when supported,
     * deduplicated the same way.
     */
    private List<String> getVideoModeFeatures(String cameraId) {
        int[] supportedModes = sCameraKit.getSupportedModes(cameraId);
        List<String> features = new ArrayList<>();
        features.addAll(getModeSupportedFeatures(cameraId, 5));
        if (CameraUtils.contains(supportedModes, 8)) {
            features.addAll(getModeSupportedFeatures(cameraId, 8));
        }
        if (CameraUtils.contains(supportedModes, 7)) {
            features.addAll(getModeSupportedFeatures(cameraId, 7));
        }
        if (CameraUtils.contains(supportedModes, 10)) {
            features.addAll(getModeSupportedFeatures(cameraId, 10));
        }
        Set<String> uniqueFeatures = new HashSet<>(features);
        return new ArrayList<>(uniqueFeatures);
    }

    /**
     * Linear search returning the first index of target, or -1 when absent; used to rank a mode by
     * its position in a priority list.
     */
    private int indexOfValue(int[] array, int target) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when the camera's supported mode list contains the type.
     */
    private boolean isModeSupported(String cameraId, int type) {
        return CameraUtils.contains(sCameraKit.getSupportedModes(cameraId), type);
    }

    /**
     * Applies each valid key of the bundle to the running mode. Most keys are compared with the
     * value last sent, kept in extras, so only changes reach the mode; enable_ai_scene is resent
     * every time. A null mCameraMode stops the whole loop at the first valid key, and missing
     * characteristics are fetched once more before giving up.
     */
    public void handleParams(Bundle parameters) {
        Set<String> keys = parameters.keySet();
        for (String key_feature : keys) {
            // Keys whose value fails the type check are skipped and only logged.
            if (!CameraSetting.FeatureTypes.isValid(key_feature, parameters.get(key_feature))) {
                Logger2.e(TAG, "handleParams continue, key = " + key_feature + " is invalid");
                continue;
            }
            if (mCameraMode == null) {
                Logger2.e(TAG, "handleParams mCameraMode is null");
                return;
            }
            if (mModeCharacteristics == null) {
                Logger2.e(TAG, "handleParams mModeCharacteristics is null need refind mode type = " + mCurrentModeType);
                mModeCharacteristics = sCameraKit.getModeCharacteristics(cameraSettings.cameraId, mCurrentModeType);
                if (mModeCharacteristics == null) {
                    Logger2.e(TAG, "handleParams mModeCharacteristics = null");
                    return;
                }
            }
            int res;
            switch (key_feature) {
                case "enable_video_stabilization":
                    if (isDeviceReady() && mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_VIDEO_STABILIZATION)) {
                        boolean videoStable = parameters.getBoolean("enable_video_stabilization", false);
                        // The cache defaults to true while the request defaults to false, so a
                        // first false is sent and a first true is not: false differs from the
                        // default true, and true equals it.
                        if (extras.getBoolean("enable_video_stabilization", true) != videoStable) {
                            res = mCameraMode.setParameter(RequestKey.HW_VIDEO_STABILIZATION, videoStable);
                            Logger2.i(TAG, "handleParams video stable res = " + res + ", open = " + videoStable);
                            extras.putBoolean("enable_video_stabilization", videoStable);
                        }
                    }
                    break;
                // Both HDR keys share one case and one hardware key. A change to video HDR wins,
                // and capture HDR is sent only when video HDR is unchanged; with both cached false
                // and a request of video false and capture true, only the capture value is sent.
                case "enable_video_hdr":
                case "enable_capture_hdr":
                    if (!isDeviceReady() || !mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_SENSOR_HDR)) {
                        break;
                    }
                    boolean video_HDRValue = parameters.getBoolean("enable_video_hdr", false);
                    boolean fb_HDRValue = parameters.getBoolean("enable_capture_hdr", false);
                    if (extras.getBoolean("enable_video_hdr", false) != video_HDRValue) {
                        res = mCameraMode.setParameter(RequestKey.HW_SENSOR_HDR, video_HDRValue);
                        Logger2.i(TAG, "handleParams， video sensor hdr res = " + res + " open = " + video_HDRValue);
                        extras.putBoolean("enable_video_hdr", video_HDRValue);
                    } else if (extras.getBoolean("enable_capture_hdr", false) != fb_HDRValue) {
                        res = mCameraMode.setParameter(RequestKey.HW_SENSOR_HDR, fb_HDRValue);
                        Logger2.i(TAG, "handleParams photo sensor hdr res = " + res + " open = " + fb_HDRValue);
                        extras.putBoolean("enable_capture_hdr", fb_HDRValue);
                    }
                    break;
                case "noise_reduce":
                    String noiseReduceKey = parameters.getString("noise_reduce");
                    if (noiseReduceKey == null || !isDeviceReady()
                            || !mModeCharacteristics.getSupportedParameters().contains(CaptureRequest.NOISE_REDUCTION_MODE)) {
                        break;
                    }
                    List noiseReduceModes = mModeCharacteristics.getParameterRange(CaptureRequest.NOISE_REDUCTION_MODE);
                    // The target is read from the stored features, not from the bundle; the
                    // bundle's value only decides that this case runs.
                    String targetMode = cameraSettings.features.getString("noise_reduce");
                    String preNoiseReduce = extras.getString("noise_reduce");
                    // Sent only when the target differs from the cached one and its mapped value
                    // is in the mode's supported range; the cache is updated before the call.
                    Object value = ParamMaps.noiseReduceModes.get(targetMode);
                    if (targetMode.equals(preNoiseReduce) || value == null
                            || !noiseReduceModes.contains(value)) {
                        break;
                    }
                    extras.putString("noise_reduce", targetMode);
                    int setResult = -1;
                    switch (targetMode) {
                        case "off":
                            if (noiseReduceModes.contains(0)) {
                                setResult = mCameraMode.setParameter(CaptureRequest.NOISE_REDUCTION_MODE, 0);
                            }
                            break;
                        case "fast":
                            if (noiseReduceModes.contains(1)) {
                                setResult = mCameraMode.setParameter(CaptureRequest.NOISE_REDUCTION_MODE, 1);
                            }
                            break;
                        case "high_quality":
                            if (noiseReduceModes.contains(2)) {
                                setResult = mCameraMode.setParameter(CaptureRequest.NOISE_REDUCTION_MODE, 2);
                            }
                            break;
                        default:
                            break;
                    }
                    Logger2.i(TAG, "handleParams， noise reduce res = " + setResult + " mode = " + targetMode);
                    break;
                case "video_fps":
                    // Same rule as startPreview: the second entry is the rate, or the only entry
                    // when there is one.
                    int[] videoFPS = parameters.getIntArray("video_fps");
                    int vFps;
                    if (videoFPS == null) {
                        vFps = 0;
                    } else if (videoFPS.length == 1) {
                        vFps = videoFPS[0];
                    } else if (videoFPS.length >= 2) {
                        vFps = videoFPS[1];
                    } else {
                        vFps = 0;
                    }
                    // The rate must be positive and some supported AE target range must reach it;
                    // nothing is cached, so the range is sent on every call that passes.
                    if (vFps <= 0 || !isDeviceReady() || !mModeCharacteristics.getSupportedParameters().contains(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE)
                            || !isFpsRangeAvailable(vFps)) {
                        break;
                    }
                    // A fixed range: a rate of 60 becomes [60, 60], pinning the frame rate.
                    Range<Integer> range = new Range<>(vFps, vFps);
                    res = mCameraMode.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
                    Logger2.i(TAG, "handleParams set video fps = " + vFps + " res = " + res);
                    break;
                case "enable_ai_scene":
                    // Scene detection is sent on every call, with no comparison against a cached
                    // value.
                    if (isDeviceReady() && mModeCharacteristics.getSupportedSceneDetection()) {
                        boolean sceneOpen = parameters.getBoolean("enable_ai_scene", false);
                        res = mCameraMode.setSceneDetection(sceneOpen);
                        Logger2.i(TAG, "handleParams scene detect res = " + res + " sceneOpen = " + sceneOpen);
                    }
                    break;
                case "aperture":
                    if (isDeviceReady() && mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_APERTURE)
                            && parameters.containsKey("aperture")) {
                        float aperture = parameters.getFloat("aperture", 0.0F);
                        float preAperture = extras.getFloat("aperture", 0.0F);
                        // Zero or negative apertures are ignored, as is a repeat of the cached
                        // value.
                        if (aperture > 0.0F && aperture != preAperture) {
                            res = mCameraMode.setParameter(RequestKey.HW_APERTURE, aperture);
                            extras.putFloat("aperture", aperture);
                            Logger2.i(TAG, "handleParams set aperture value = " + aperture + " res = " + res);
                        }
                    }
                    break;
                case "ai_movie":
                    if (isDeviceReady() && mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_AI_MOVIE)) {
                        byte aiMovie = parameters.getByte("ai_movie", (byte) 0);
                        if (aiMovie != extras.getByte("ai_movie", (byte) 0).byteValue()) {
                            res = mCameraMode.setParameter(RequestKey.HW_AI_MOVIE, aiMovie);
                            extras.putByte("ai_movie", aiMovie);
                            Logger2.i(TAG, "handleParams set aiMovie value = " + (int) aiMovie + " res = " + res);
                        }
                    }
                    break;
                case "filter_type":
                    if (isDeviceReady() && mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_FILTER_EFFECT)) {
                        byte filterTypeK = parameters.getByte("filter_type", (byte) 0);
                        byte preFilterType = extras.getByte("filter_type", (byte) 0);
                        // The requested filter byte is translated through ParamMaps.filterEffects;
                        // a byte without a mapping sends nothing and is not cached.
                        Integer targetValue = ParamMaps.filterEffects.get(filterTypeK);
                        if (targetValue != null && filterTypeK != preFilterType) {
                            res = mCameraMode.setParameter(RequestKey.HW_FILTER_EFFECT, targetValue);
                            extras.putByte("filter_type", filterTypeK);
                            Logger2.i(TAG, "handleParams set filter type = " + targetValue + " res = " + res);
                        }
                    }
                    break;
                case "filter_level":
                    if (isDeviceReady() && mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_FILTER_LEVEL)) {
                        int filterLevel = parameters.getInt("filter_level", -1);
                        int preFilterLevel = extras.getInt("filter_level", -1);
                        // The level must be above 0; the cache default of -1 means any positive
                        // first level is sent.
                        if (filterLevel > 0 && filterLevel != preFilterLevel) {
                            int result = mCameraMode.setParameter(RequestKey.HW_FILTER_LEVEL, filterLevel);
                            extras.putInt("filter_level", filterLevel);
                            Logger2.i(TAG, "handleParams set filter level = " + filterLevel + " res = " + result);
                        }
                    }
                    break;
                case "portrait_bokeh_level":
                    if (isDeviceReady() && mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_PORTRAIT_SPOTS_BOKEH)) {
                        Byte bokehLevel = parameters.getByte("portrait_bokeh_level", (byte) 0);
                        if (bokehLevel != extras.getByte("portrait_bokeh_level", (byte) 0)) {
                            res = mCameraMode.setParameter(RequestKey.HW_PORTRAIT_SPOTS_BOKEH, bokehLevel);
                            extras.putByte("portrait_bokeh_level", bokehLevel);
                            Logger2.i(TAG, "handleParams set bokeh type = " + bokehLevel + " res = " + res);
                        }
                    }
                    break;
                case "fair_light":
                    if (isDeviceReady() && mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_PORTRAIT_FAIRLIGHT)) {
                        Byte fairLightType = parameters.getByte("fair_light", (byte) 0);
                        if (fairLightType != extras.getByte("fair_light", (byte) 0)) {
                            res = mCameraMode.setParameter(RequestKey.HW_PORTRAIT_FAIRLIGHT, fairLightType);
                            extras.putByte("fair_light", fairLightType);
                            Logger2.i(TAG, "handleParams set fair light type = " + fairLightType + " res = " + res);
                        }
                    }
                    break;
                case "beauty_body_shaping":
                    int bodyShaping = parameters.getInt("beauty_body_shaping", 0);
                    int preBodyShaping = extras.getInt("beauty_body_shaping", 0);
                    // Beauty values are cached before the call, so a value the mode rejected is
                    // not retried until a different value arrives.
                    if (isDeviceReady() && bodyShaping != preBodyShaping) {
                        extras.putInt("beauty_body_shaping", bodyShaping);
                        res = mCameraMode.setBeauty(4, bodyShaping);
                        Logger2.i(TAG, "handleParams set body shaping level = " + bodyShaping + " res = " + res);
                    }
                    break;
                case "beauty_face_slender":
                    int faceSlender = parameters.getInt("beauty_face_slender", 0);
                    int preFaceSlender = extras.getInt("beauty_face_slender", 0);
                    if (isDeviceReady() && faceSlender != preFaceSlender) {
                        extras.putInt("beauty_face_slender", faceSlender);
                        res = mCameraMode.setBeauty(2, faceSlender);
                        Logger2.i(TAG, "handleParams set faceSlender level = " + faceSlender + " res = " + res);
                    }
                    break;
                case "beauty_skin_smooth":
                    int skinSmooth = parameters.getInt("beauty_skin_smooth", 0);
                    int preSkinSmooth = extras.getInt("beauty_skin_smooth", 0);
                    if (isDeviceReady() && skinSmooth != preSkinSmooth) {
                        extras.putInt("beauty_skin_smooth", skinSmooth);
                        res = mCameraMode.setBeauty(1, skinSmooth);
                        Logger2.i(TAG, "handleParams set skinSmooth level = " + skinSmooth + " res = " + res);
                    }
                    break;
                case "beauty_skin_tone":
                    int skinToneValue = parameters.getInt("beauty_skin_tone", -1);
                    int preSkinToneValue = extras.getInt("beauty_skin_tone", -1);
                    if (isDeviceReady() && skinToneValue != preSkinToneValue) {
                        extras.putInt("beauty_skin_tone", skinToneValue);
                        // The cache keeps the requested value, while the mode receives its
                        // ParamMaps.skinToneLevels translation, or -1 when it has none.
                        skinToneValue = ParamMaps.skinToneLevels.get(skinToneValue) == null ?
                                -1 : ParamMaps.skinToneLevels.get(skinToneValue).intValue();
                        res = mCameraMode.setBeauty(3, skinToneValue);
                        Logger2.i(TAG, "handleParams set skinTone level = " + skinToneValue + " res = " + res);
                    }
                    break;
                case "flash_mode":
                    // A mode without flash modes skips the key; a requested mode must also appear
                    // in the supported list, and the default of 1 means 1 is not sent first.
                    int[] supportedFSmode = mModeCharacteristics.getSupportedFlashMode();
                    if (supportedFSmode == null || supportedFSmode.length == 0) {
                        break;
                    }
                    int defaultFlashMode = parameters.getInt("flash_mode", 1);
                    int preFlashMode = extras.getInt("flash_mode", 1);
                    if (isDeviceReady() && defaultFlashMode != preFlashMode
                            && CameraUtils.contains(supportedFSmode, defaultFlashMode)) {
                        int result = setFlashMode(defaultFlashMode);
                        extras.putInt("flash_mode", defaultFlashMode);
                        Logger2.i(TAG, "handleParams set flash mode res = " + result + " mode = " + defaultFlashMode);
                    }
                    break;
                case "face_detect":
                    int faceDetectMode = parameters.getInt("face_detect", 0);
                    int pre_faceDetectMode = extras.getInt("face_detect", 0);
                    if (isDeviceReady() && faceDetectMode != pre_faceDetectMode) {
                        // Zero disables detection using the mode that was previously enabled; any
                        // other value enables that mode.
                        if (faceDetectMode == 0) {
                            setFaceDetectionMode(pre_faceDetectMode, false);
                        } else {
                            setFaceDetectionMode(faceDetectMode, true);
                        }
                        Logger2.i(TAG, "handleParams set face detect type = " + faceDetectMode);
                        extras.putInt("face_detect", faceDetectMode);
                    }
                    break;
                case "face_ae":
                    boolean faceAEEnable = parameters.getBoolean("face_ae", false);
                    boolean preFaceAEEnable = extras.getBoolean("face_ae", false);
                    if (isDeviceReady() && faceAEEnable != preFaceAEEnable) {
                        extras.putBoolean("face_ae", faceAEEnable);
                        //如果当前没有打开人脸检测的话需要人为打开faceDetection
                        int faceDetectMode_tem = parameters.getInt("face_detect", 0);
                        // Face AE relies on detection mode 1: it is forced on when face_detect is
                        // not 1, and turned off with face AE only when face_detect is 0, so
                        // detection the caller asked for stays active.
                        if (faceAEEnable && faceDetectMode_tem != 1) {
                            setFaceDetectionMode(1, true);
                        } else if (!faceAEEnable && faceDetectMode_tem == 0) {
                            setFaceDetectionMode(1, false);
                        }
                        Logger2.i(TAG, "handleParams set face ae = " + faceAEEnable);
                    }
                    break;
                case "exposure_compensation":
                    if (!isDeviceReady() || !mModeCharacteristics.getSupportedParameters().contains(RequestKey.HW_EXPOSURE_COMPENSATION_VALUE)) {
                        break;
                    }
                    int exposure = parameters.getInt("exposure_compensation", 0);
                    if (exposure != extras.getInt("exposure_compensation", 0)) {
                        extras.putInt("exposure_compensation", exposure);
                        // The integer is sent as a float. If the mode rejects it while recording
                        // (state 5), recording stops and the state drops to 4.
                        res = mCameraMode.setParameter(RequestKey.HW_EXPOSURE_COMPENSATION_VALUE, (float) exposure);
                        Logger2.i(TAG, "setExposureCompensation exposure = " + exposure + " res = " + res + " camerastate = " + state);
                        if (res != 0 && state == 5) {
                            mCameraMode.stopRecording();
                            setState(4);
                            Logger2.i(TAG, "setExposureCompensation stop record");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True when any AE target range's upper bound reaches the requested rate; with ranges [15, 30]
     * and [30, 60], 60 passes and 120 fails.
     */
    private boolean isFpsRangeAvailable(int rangeMax) {
        Range<Integer>[] ranges = mModeCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Logger2.d(TAG, "isFpsRangeAvailable，supported ranges = " + Arrays.toString(ranges)
                + "， request rangeMax = " + rangeMax);
        for (Range<Integer> r : ranges) {
            if (r.getUpper() >= rangeMax) {
                return true;
            }
        }
        Logger2.d(TAG, "isFpsRangeAvailable false rangeMax = " + rangeMax);
        return false;
    }

    /**
     * Decides whether a feature value counts as switched on for mode selection: booleans must be
     * true, most numbers positive, beauty_skin_tone at least 0, flash_mode anything but 1,
     * noise_reduce anything but off, other strings non-empty, int arrays non-empty. Keys without a
     * registered type never count.
     */
    private boolean isFeatureValid(String key, Bundle bundle) {
        Logger2.d(TAG, "isFeatureValid key = " + key);
        Object type = CameraSetting.FeatureTypes.types.get(key);
        if (type == Boolean.class) {
            return bundle.getBoolean(key);
        } else if (type == Integer.class) {
            if (key.equals("beauty_skin_tone")) {
                return bundle.getInt(key) >= 0;
            } else if (key.equals("flash_mode")) {
                return bundle.getInt(key) != 1;
            } else {
                return bundle.getInt(key) > 0;
            }
        } else if (type == Float.class) {
            return bundle.getFloat(key) > 0.0F;
        } else if (type == Long.class) {
            return bundle.getLong(key) > 0L;
        } else if (type == String.class) {
            if (key.equals("noise_reduce")) {
                return !"off".equals(bundle.getString(key));
            }
            return !bundle.getString(key).isEmpty();
        } else if (type == Byte.class) {
            return bundle.getByte(key) > 0;
        } else if (type == int[].class) {
            int[] values = bundle.getIntArray(key);
            return values != null && values.length > 0;
        } else {
            return false;
        }
    }

    /**
     * Mode 2 is kept and any other mode is sent as 1, so callers can pass stored values without
     * range checks.
     */
    private int setFaceDetectionMode(int mode, boolean enable) {
        int faceMode = 1;
        if (mode == 2) {
            faceMode = 2;
        }
        int result = mCameraMode.setFaceDetection(faceMode, enable);
        Logger2.d(TAG, "setFaceDetection res = " + result + " mode = " + faceMode + " enable = " + enable);
        return result;
    }

    /**
     * Builds the handler for a mode number; numbers without a dedicated class, such as 3 and 9,
     * get the base ModeHandler.
     */
    private ModeHandler createModeHandler(int mode, ModeCharacteristics modeChars) {
        switch (mode) {
            case 1:
                return new PhotoModeHandler(cameraSettings, modeChars);
            case 2:
                return new BokehModeHandler(cameraSettings, modeChars);
            case 4:
                return new PortraitModeHandler(cameraSettings, modeChars);
            case 5:
                return new VideoModeHandler(cameraSettings, modeChars);
            case 6:
                return new NightModeHandler(cameraSettings, modeChars);
            case 7:
                return new SuperSlowModeHandler(cameraSettings, modeChars);
            case 8:
                return new SlowMotionModeHandler(cameraSettings, modeChars);
            case 10:
                return new ProVideoModeHandler(cameraSettings, modeChars);
            default:
                return new ModeHandler(cameraSettings, modeChars);
        }
    }

    /**
     * Chooses a mode number from the feature bundle. The third argument selects the list: 0 uses
     * fpsModePriority with default 5, anything else modePriority with default 1. Fixed frame rates
     * are tried first, then a single-mode key_feature, then a count of switched-on features per
     * listed mode with ties broken by list order; support is checked against the camera only in
     * the counting step.
     */
    private int getModeTypeByFeature(Bundle features, String cameraId, int cameraFacing) {
        // The feature map is cached per camera id and rebuilt when the id differs from the stored
        // settings or nothing is cached yet.
        if (mFeatureModeMap == null || !cameraId.equals(cameraSettings.cameraId)) {
            Logger2.d(TAG, "getModeTypeByFeature getFeatureModeMap");
            mFeatureModeMap = buildFeatureModeMap(cameraId);
        }
        int[] currentModePriority = modePriority;
        int defaultMode = 1;
        if (cameraFacing == 0) {
            currentModePriority = fpsModePriority;
            defaultMode = 5;
        }
        int[] videoFPS = features.getIntArray("video_fps");
        Logger2.d(TAG, "getModeTypeByFeature fps = " + Arrays.toString(videoFPS));
        int fps = 0;
        if (videoFPS == null) {
            fps = 0;
        } else if (videoFPS.length == 1) {
            fps = videoFPS[0];
        } else if (videoFPS.length >= 2) {
            fps = videoFPS[1];
        }
        // Only with the video list: 60 fps picks mode 10, 120 or 240 picks 8, and 480 to 7680
        // picks 7; other rates fall through to counting. These returns skip the support check,
        // which open applies afterwards.
        if (defaultMode == 5 && fps > 0) {
            if (fps == 60) {
                Logger2.d(TAG, "getModeTypeByFeature set camera setting mode to pro video");
                return 10;
            } else if (fps == 120 || fps == 240) {
                Logger2.d(TAG, "getModeTypeByFeature set camera setting mode to slow motion");
                return 8;
            } else if (fps == 480 || fps == 960 || fps == 1920 || fps == 3840 || fps == 7680) {
                Logger2.d(TAG, "getModeTypeByFeature set camera setting mode to super slow motion");
                return 7;
            }
        }
        // key_feature names one feature; if it is switched on and exactly one mode supports it,
        // that mode wins outright. With several modes it falls through to counting.
        if (features.containsKey("key_feature")) {
            String keyFeature = features.getString("key_feature");
            if (isFeatureValid(keyFeature, features)) {
                Logger2.d(TAG, "getModeTypeByFeature key feature = " + keyFeature);
                List<Integer> modes = mFeatureModeMap.get(keyFeature);
                if (modes == null || modes.isEmpty()) {
                    Logger2.e(TAG, "getModeTypeByFeature failed, not find feature");
                } else if (modes.size() == 1) {
                    Logger2.d(TAG, "getModeTypeByFeature get key feature mode " + modes.get(0));
                    return modes.get(0);
                }
            }
        }
        // 按模式统计命中的 feature 数量，下标为模式类型
        int featureTypeLen = 20;
        // Indexed by mode number, so every mode type in the feature map must be below 20.
        int[] featureModeNums = new int[featureTypeLen];
        Set<String> keys = features.keySet();
        for (String featureKey : keys) {
            // These keys are handled above or describe no feature, so they are not counted.
            if (featureKey.equals("video_fps") || featureKey.equals("key_feature")
                    || featureKey.equals("file_path")) {
                continue;
            }
            if (!isFeatureValid(featureKey, features)) {
                Logger2.d(TAG, "getModeTypeByFeature feature not valid skip : " + featureKey);
                continue;
            }
            Logger2.d(TAG, "getModeTypeByFeature parameters key = " + featureKey);
            List<Integer> modes = mFeatureModeMap.get(featureKey);
            if (modes == null) {
                Logger2.d(TAG, "getModeTypeByFeature not find feature key = " + featureKey);
                continue;
            }
            for (int mode : modes) {
                featureModeNums[mode]++;
            }
        }
        List<Integer> maxModes = new ArrayList<>();
        int maxFeatureNumber = 0;
        // Walks the priority list in order; a higher count restarts the tie list and an equal
        // positive count joins it. Modes missing from the list are never picked here. With
        // modePriority, counts of 1 for mode 1 and 2 for mode 4 give [4]; equal counts of 1 for
        // modes 1 and 3 give [1, 3].
        for (int priorityMode : currentModePriority) {
            if (featureModeNums[priorityMode] > maxFeatureNumber) {
                maxModes = new ArrayList<>();
                maxModes.add(priorityMode);
                maxFeatureNumber = featureModeNums[priorityMode];
            } else if (maxFeatureNumber > 0 && featureModeNums[priorityMode] == maxFeatureNumber) {
                maxModes.add(priorityMode);
            }
        }
        // No switched-on feature matched a listed mode, so the default stands.
        if (maxModes.isEmpty()) {
            Logger2.d(TAG, "getModeTypeByFeature maxMode empty return mode " + defaultMode);
            return defaultMode;
        }
        if (maxModes.size() == 1) {
            int modeType = maxModes.get(0);
            if (!isModeSupported(cameraId, modeType)) {
                Logger2.d(TAG, "getModeTypeByFeature get max mode failed, target mode " + modeType + " is not valid");
                return defaultMode;
            }
            Logger2.d(TAG, "getModeTypeByFeature get max mode " + modeType);
            return modeType;
        } else {
            // Picks the tied mode with the lowest position in the list: for [1, 3] in
            // modePriority, mode 1 at index 0 beats mode 3 at index 3.
            int resultMode = maxModes.get(0);
            // Starts above any possible index, so the first listed tie is always taken at least
            // once.
            int curPriority = 20;
            for (final int mode : maxModes) {
                final int index = indexOfValue(currentModePriority, mode);
                if (index >= 0 && index < curPriority) {
                    resultMode = mode;
                    curPriority = index;
                }
            }
            if (!isModeSupported(cameraId, resultMode)) {
                Logger2.d(TAG, "getModeTypeByFeature get max mode failed, target mode " + resultMode + " is not valid");
                return defaultMode;
            }
            Logger2.d(TAG, "getModeTypeByFeature get max priority mode " + maxModes.get(0));
            return resultMode;
        }
    }

    /**
     * Inverts the per-mode feature lists into feature → modes, with the modes of each list in the
     * order getSupportedModes returns them.
     */
    private Map<String, List<Integer>> buildFeatureModeMap(String cameraId) {
        Map<String, List<Integer>> featureModesMap = new HashMap<>();
        int[] modes = sCameraKit.getSupportedModes(cameraId);
        for (int mode : modes) {
            List<String> features = getModeSupportedFeatures(cameraId, mode);
            for (String key_feature : features) {
                List<Integer> featureModeList = featureModesMap.get(key_feature);
                if (featureModeList == null) {
                    featureModeList = new ArrayList<>();
                    featureModesMap.put(key_feature, featureModeList);
                }
                featureModeList.add(mode);
            }
        }
        Logger2.i(TAG, "getFeatureModeMap map = " + featureModesMap);
        return featureModesMap;
    }

    /**
     * Lists the feature keys one mode of a camera supports, checking common capabilities first and
     * then mode-specific ones by mode number. Returns an empty list when the mode has no
     * characteristics.
     */
    private List<String> getModeSupportedFeatures(String cameraId, int mode) {
        Set<String> keys = new HashSet<>();
        ModeCharacteristics modeChars = sCameraKit.getModeCharacteristics(cameraId, mode);
        if (modeChars == null) {
            Logger2.i(TAG, "getModeSupportedFeatures failed, modeCharacteristics is null, mode = " + mode);
            return new ArrayList<>();
        }
        // Filter type and level are offered only together, when both keys are supported.
        if (modeChars.getSupportedParameters().contains(RequestKey.HW_FILTER_EFFECT)
                && modeChars.getSupportedParameters().contains(RequestKey.HW_FILTER_LEVEL)) {
            keys.add("filter_type");
            keys.add("filter_level");
        }
        if (modeChars.getSupportedParameters().contains(RequestKey.HW_EXPOSURE_COMPENSATION_VALUE)) {
            keys.add("exposure_compensation");
        }
        int[] faceModes = modeChars.getSupportedFaceDetection();
        if (faceModes != null && faceModes.length > 0) {
            keys.add("face_detect");
            // face_ae needs detection mode 1 and a mode from the photo priority list.
            if (CameraUtils.contains(faceModes, 1)
                    && CameraUtils.contains(modePriority, mode)) {
                keys.add("face_ae");
            }
        }
        // Any zoom ratio below 1.0 marks wide-angle support; one is enough.
        float[] zoomRatios = modeChars.getSupportedZoom();
        if (zoomRatios != null) {
            for (float ratio : zoomRatios) {
                if (ratio < 1.0f) {
                    keys.add("device_support_wide_angle_mode"); //是否支持广角
                    break;
                }
            }
        }
        int[] flashModes = modeChars.getSupportedFlashMode();
        if (flashModes != null && flashModes.length > 0) {
            keys.add("flash_mode");
        }
        switch (mode) {
            case 1:
                if (modeChars.getSupportedSceneDetection()) {
                    keys.add("enable_ai_scene");
                }
                if (modeChars.getSupportedParameters().contains(RequestKey.HW_SENSOR_HDR)) {
                    keys.add("enable_capture_hdr");
                }
                break;
            case 2:
                if (modeChars.getSupportedParameters().contains(RequestKey.HW_APERTURE)) {
                    keys.add("aperture");
                }
                break;
            case 3:
                // Mode 3 lists capture HDR without a capability check.
                keys.add("enable_capture_hdr");
                break;
            case 4:
                keys.addAll(getFeatureKeys(modeChars));
                break;
            case 5:
                List videoKeys = modeChars.getSupportedParameters();
                if (videoKeys.contains(RequestKey.HW_VIDEO_STABILIZATION)) {
                    keys.add("enable_video_stabilization");
                }
                if (videoKeys.contains(RequestKey.HW_AI_MOVIE)) {
                    keys.add("ai_movie");
                }
                if (videoKeys.contains(RequestKey.HW_SENSOR_HDR)) {
                    keys.add("enable_video_hdr");
                }
                keys.addAll(getFeatureKeys(modeChars));
                break;
            case 6:
                keys.add("enable_capture_super_night");
                break;
            case 7:
                // Mode 7 offers video_fps and file_path without checking capabilities; mode 8
                // offers video_fps the same way.
                keys.add("video_fps");
                keys.add("file_path");
                break;
            case 8:
                keys.add("video_fps");
                break;
            case 10:
                List pros = modeChars.getSupportedParameters();
                // Stabilization is listed for mode 10 without a capability check, while noise
                // reduction and frame rate depend on the mode's keys.
                keys.add("enable_video_stabilization");
                if (pros.contains(CaptureRequest.NOISE_REDUCTION_MODE)) {
                    keys.add("noise_reduce");
                }
                if (pros.contains(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE)) {
                    keys.add("video_fps");
                }
                break;
            default:
                break;
        }
        return new ArrayList<>(keys);
    }

    /**
     * Refocuses with focus mode 1 and no rect after the device moves. The listener registers
     * itself again on each change, so refocusing stays active once the first tap focus has
     * succeeded.
     */
    public final CameraHelper.GyroListener mGyroCallback = new CameraHelper.GyroListener() {
        @Override
        public void onChange() {
            if (isDeviceReady()) {
                //重力感应变化后重新对焦
                int res = mCameraMode.setFocus(1, null);
                Logger2.d(TAG, "gyro onChange set focus ret = " + res);
            }
            mGyroSensor.registerGyroListener(mGyroCallback);
        }
    };

    /**
     * Only logs device availability and torch changes; nothing here touches the session state.
     */
    public final CameraDeviceCallback mCameraDeviceCallback = new CameraDeviceCallback() {
        @Override
        public void onCameraAccessPrioritiesChanged(String cameraId) {
            Logger2.d(TAG, "onCameraAccessPrioritiesChanged: " + cameraId);
        }

        @Override
        public void onCameraAvailable(String cameraId) {
            Logger2.d(TAG, "onCameraAvailable: " + cameraId);
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            Logger2.d(TAG, "onCameraUnavailable: " + cameraId);
        }

        @Override
        public void onTorchModeUnavailable(String cameraId) {
            Logger2.d(TAG, "onTorchModeUnavailable: " + cameraId);
        }

        @Override
        public void onTorchModeChanged(String cameraId, boolean enabled) {
            Logger2.d(TAG, "onTorchModeChanged: " + cameraId + ",enable= " + enabled);
        }
    };

    /**
     * Wraps images of data types 1 and 2 in CameraFrame objects; other types are ignored, and
     * nothing is done while mPictureCallback is null.
     */
    public final ActionDataCallback mActionDataCallback = new ActionDataCallback() {
        @Override
        public void onImageAvailable(Mode actionMode, int dataType, Image image) {
            Logger2.d(TAG, "onImageAvailable type = " + dataType);
            if (mPictureCallback == null) {
                return;
            }
            switch (dataType) {
                case 1:
                case 2:
                    Image.Plane[] planes = image.getPlanes();
                    ImagePlanes imagePlanes = new ImagePlanes(planes);
                    // JPEG images are labelled JPEG; every other format is labelled YUV420.
                    CameraFrame.PixelFormat format = image.getFormat() == ImageFormat.JPEG ?
                            CameraFrame.PixelFormat.PIXEL_FORMAT_JPEG : CameraFrame.PixelFormat.PIXEL_FORMAT_YUV420;
                    int width = image.getWidth();
                    int height = image.getHeight();
                    new CameraFrame(imagePlanes, format, width, height, 0);
                    break;
                default:
            }
        }

        @Override
        public void onRawImageAvailable(Mode actionMode, int dataType,
                                        Image image, DngCreator dngCreator) {
            Logger2.d(TAG, "onRawImageAvailable type = " + dataType);
            if (mPictureCallback == null) {
                return;
            }
            switch (dataType) {
                case 1:
                case 2:
                    Image.Plane[] planes = image.getPlanes();
                    ImagePlanes imagePlanes = new ImagePlanes(planes);
                    CameraFrame.PixelFormat format = CameraFrame.PixelFormat.PIXEL_FORMAT_RAW_SENSOR;
                    int width = image.getWidth();
                    int height = image.getHeight();
                    // Raw frames are labelled RAW_SENSOR with rotation 90 and carry the
                    // DngCreator.
                    new CameraFrame(imagePlanes, format, width, height, 90, dngCreator);
                    break;
                default:
            }
        }

        @Override
        public void onThumbnailAvailable(Mode actionMode, int dataType, Size size, byte[] bytes) {
            Logger2.d(TAG, "onThumbnailAvailable type = " + dataType);
            if (mPictureCallback == null) {
                return;
            }
            switch (dataType) {
                case 1:
                case 2:
                    new CameraFrame(bytes, CameraFrame.PixelFormat.PIXEL_FORMAT_JPEG, size.getWidth(), size.getHeight(), 0);
                    break;
                default:
            }
        }
    };

    /**
     * Translates action results of the running mode into listener calls; onCreated registers it on
     * the builder with the background handler.
     */
    public final ActionStateCallback mActionStateCb = new ActionStateCallback() {
        // States 1 to 5 pass through as the first argument of onSizeChanged; only state 2 carries
        // a second value, the exposure time from the result.
        @Override
        public void onTakePicture(Mode actionMode, int state, TakePictureResult result) {
            if (mPictureCallback == null) {
                Logger2.d(TAG, "onTakePicture vendorPictureCallabck is null state = " + state);
                return;
            }
            switch (state) {
                case 1:
                    mPictureCallback.onSizeChanged(1, 0);
                    break;
                case 2:
                    mPictureCallback.onSizeChanged(2, result.getExposureTime());
                    break;
                case 3:
                    mPictureCallback.onSizeChanged(3, 0);
                    break;
                case 4:
                    mPictureCallback.onSizeChanged(4, 0);
                    break;
                case 5:
                    mPictureCallback.onSizeChanged(5, 0);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onBurst(Mode actionMode, int state, BurstResult result) {
            if (mPictureCallback == null) {
                Logger2.d(TAG, "on Burst vendorPictureCallback is null state = " + state);
                return;
            }
        }

        @Override
        public void onSceneDetection(Mode actionMode, int state, SceneDetectionResult result) {
            if (mActionStateCallback == null) {
                Logger2.d(TAG, "onSceneDetect vendorActionStateCallback is null state = " + state);
                return;
            }
            switch (state) {
                case -1:
                    mActionStateCallback.onMessage("scene detect unknown error");
                    break;
                case 1:
                    // The scene effect is switched on for each result only while enable_ai_scene
                    // is on in the stored features.
                    boolean hasSceneDetect = cameraSettings.features.getBoolean("enable_ai_scene", false);
                    //检测到结果后打开ai 滤镜
                    if (hasSceneDetect) {
                        int res = mCameraMode.setParameter(RequestKey.HW_SCENE_EFFECT_ENABLE, true);
                        Logger2.d(TAG, "onSceneDetection effect enable = " + res);
                    }
                    Logger2.d(TAG, "onSceneDetection result = " + result.getScenes());
                    result.getScenes();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRecording(Mode actionMode, int state, RecordingResult result) {
            super.onRecording(actionMode, state, result);
            if (mCameraEvents == null) {
                Logger2.d(TAG, "onRecording mCameraEvents is null");
                return;
            }
            Logger2.d(TAG, "onRecording state = " + state);
            // Recording states without an entry in ParamMaps.recordingStates are not reported.
            Integer sourceState = ParamMaps.recordingStates.get(state);
            if (sourceState != null) {
                mCameraEvents.onStateChanged(sourceState);
            }
        }

        @Override
        public void onFaceDetection(Mode actionMode, int state, FaceDetectionResult result) {
            super.onFaceDetection(actionMode, state, result);
            if (mActionStateCallback == null) {
                Logger2.d(TAG, "onFaceDetection vendorActionStateCallback is null");
                return;
            }
            switch (state) {
                case 2:
                    result.getFaces();
                    result.getSmiles();
                    break;
                case 1:
                    boolean faceAEOpen = cameraSettings.features.getBoolean("face_ae", false);
                    Face[] faces = result.getFaces();
                    if (faceAEOpen && faces != null && faces.length > 0) {
                        // A gap of more than 400 ms starts a new run at count 0. Focus is set when
                        // the count is 6 before incrementing, which is the seventh detection of a
                        // run, and only once per run because the count keeps rising.
                        long diff = System.currentTimeMillis() - captureInfo.lastFaceTime;
                        if (diff > 400L) {
                            captureInfo.faceCount = 0;
                        }
                        captureInfo.lastFaceTime = System.currentTimeMillis();
                        if (captureInfo.faceCount == 6) {
                            // Focus mode 2 is aimed at the rect returned by findLargestFace.
                            Rect rect = findLargestFace(faces);
                            int res = mCameraMode.setFocus(2, rect);
                            Logger2.e(TAG, "on face detect set focus  rect = " + rect + "  res = " + res);
                        }
                        captureInfo.faceCount++;
                    }
                    result.getFaces();
                    result.getSmiles();
                    break;
                case -1:
                    mActionStateCallback.onMessage("face detect unknown error");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFocus(Mode actionMode, int state, FocusResult result) {
            super.onFocus(actionMode, state, result);
            if (mActionStateCallback == null) {
                Logger2.d(TAG, "onFocus vendorActionStateCallback is null");
                return;
            }
            Logger2.d(TAG, "Focus state: " + state);
            switch (state) {
                case -1:
                    Logger2.d(TAG, "Focus state: unknown");
                    mActionStateCallback.onMessage("focus unknown error");
                    break;
                case 3:
                    Logger2.d(TAG, "Focus state: locked");
                    mActionStateCallback.onStateChanged(3);
                    break;
                case 1:
                    Logger2.d(TAG, "Focus state: foucs mode changed");
                    mActionStateCallback.onStateChanged(1);
                    break;
                case 5:
                    Logger2.d(TAG, "Focus state: failed");
                    mActionStateCallback.onStateChanged(5);
                    break;
                case 2:
                    Logger2.d(TAG, "Focus state: foucs moving");
                    mActionStateCallback.onStateChanged(2);
                    break;
                case 4:
                    Logger2.d(TAG, "Focus state: foucs success");
                    mActionStateCallback.onStateChanged(4);
                    // Only a pending tap focus starts the gyro listener; a success without one
                    // does not.
                    if (mFocusPending) {
                        mFocusPending = false;
                        mGyroSensor.registerGyroListener(mGyroCallback, mCameraHandler);
                    }
                    break;
                default:
                    break;
            }
        }

        // Preview start moves the session to state 4 and may start recording; preview stop returns
        // it to 2. Exceptions, including from startRecording, are logged and swallowed.
        @Override
        public void onPreview(Mode actionMode, int state, PreviewResult result) {
            try {
                switch (state) {
                    case 1:
                        // Preview start is accepted only after startPreview has set state 3.
                        if (TEHwCameraKit.this.state != 3) {
                            Logger2.e(TAG, "onPreview state error = " + TEHwCameraKit.this.state);
                            return;
                        }
                        Logger2.i(TAG, "on preview start and begin record");
                        if (mCameraEvents != null) {
                            mCameraEvents.onPreviewStart();
                        }
                        setState(4);
                        // Recording starts on its own only when enabled in the settings, the mode
                        // is in fpsModePriority (5, 10, 8, 7), facing is not 1, and a mode is
                        // ready.
                        if (cameraSettings.recordingEnabled
                                && CameraUtils.contains(fpsModePriority, mCurrentModeType) && cameraSettings.facing != 1
                                && isDeviceReady()) {
                            Logger2.i(TAG, "call start record");
                            mCameraMode.startRecording();
                            setState(5);
                        }
                        break;
                    // Stop sets state 2, the same state onCreated leaves behind.
                    case 2:
                        Logger2.i(TAG, "on preview stop");
                        if (mCameraEvents != null) {
                            mCameraEvents.onEventMessage(4, "on preview stop");
                        }
                        setState(2);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Logger2.e(TAG, "onPreview startRecording failed, " + e.getMessage());
            }
        }
    };

    /**
     * Receives mode lifecycle events; every handler releases cameraLock, since open, startPreview
     * and changeModeInternal leave it held until the library replies.
     */
    public final ModeStateCallback mModeStateCallback = new ModeStateCallback() {
        @Override
        public void onCreated(Mode actionMode) {
            Logger2.d(TAG, "onCreated mode Type = " + actionMode.getType());
            // Released before the state check, so a mode rejected below does not leave the lock
            // held.
            cameraLock.release();
            mCameraMode = actionMode;
            // State 1 is set only by open and changeModeInternal. Any other state, or a background handler cleared by
            // destroyThread, means the camera was closed or reset while the mode was being
            // created. The mode is then released at once and not used.
            if (state != 1 || mBackgroundHandler == null) {
                Logger2.e(TAG, "onCreated failed, mCameraState is invalid state = " + state
                        + " handler = " + mBackgroundHandler);
                reset();
                return;
            }
            //拿到当前modeAction并为case设置回调
            mModeConfigBuilder = mCameraMode.getModeConfigBuilder();
            // Without a builder the state stays 1 and no listener is told.
            if (mModeConfigBuilder == null) {
                Logger2.e(TAG, "onCreated failed, mModeConfigBuilder is null");
                return;
            }
            // Data and state callbacks are placed on the builder here, before startPreview adds
            // surfaces and configures.
            mModeConfigBuilder.setDataCallback(mActionDataCallback, mBackgroundHandler);
            mModeConfigBuilder.setStateCallback(mActionStateCb, mBackgroundHandler);
            setState(2);
            if (mNeedStartCapture) {
                Logger2.i(TAG, "onCreated needStartCapture");
                mNeedStartCapture = false;
                startPreview();
            } else {// open success!
                // Otherwise a completed open is reported through onError with code 0.
                if (mCameraEvents != null) {
                    mCameraEvents.onError(0, cameraSettings.cameraId);
                }
            }
        }

        // Sets state 6 so the next open resets before retrying, and forwards the library's error
        // code.
        @Override
        public void onCreateFailed(String cameraId, int modeType, int errorCode) {
            Logger2.d(TAG, "onCreated failed modeType = " + modeType);
            cameraLock.release();
            setState(6);
            if (mCameraEvents != null) {
                mCameraEvents.onError(errorCode, cameraSettings.cameraId);
            }
        }

        // Applies the saved zoom and the full stored feature set before preview starts, so
        // features chosen before configuration take effect; starting the preview then leads to
        // onPreview.
        @Override
        public void onConfigured(Mode actionMode) {
            Logger2.i(TAG, "onConfigured mode type = " + actionMode.getType());
            cameraLock.release();
            mCameraMode = actionMode;
            // Only a configure started by startPreview, which set state 3, continues past this
            // point.
            if (state != 3) {
                Logger2.e(TAG, "onConfigured state error = " + state);
                return;
            }
            if (actionMode == null) {
                Logger2.e(TAG, "mModeStateCallback failed.");
                return;
            }
            if (!isDeviceReady()) {
                return;
            }
            setZoom(mZoomValue);
            handleParams(cameraSettings.features);
            // State and readiness are checked again after the zoom and parameter calls before the
            // preview is started.
            if (state == 3 && isDeviceReady()) {
                try {
                    mCameraMode.startPreview();
                } catch (Exception e) {
                    Logger2.e(TAG, "onConfigured start preview " + e.getMessage());
                }
            } else {
                Logger2.e(TAG, "onConfigured state error = " + state);
            }
        }

        // Clears cached parameters so they are resent to the next mode, resets the session and
        // reports a close.
        @Override
        public void onConfigureFailed(Mode actionMode, int errorCode) {
            Logger2.d(TAG, "onConfigureFailed mode type = " + actionMode.getType());
            cameraLock.release();
            extras.clear();
            reset();
            if (mCameraEvents != null) {
                mCameraEvents.onClose();
            }
        }

        // Frees the lock and clears the cache but leaves the mode and the state as they are.
        @Override
        public void onFatalError(Mode actionMode, int errorCode) {
            Logger2.d(TAG, "onFatalError " + actionMode + " errorCode = " + errorCode);
            cameraLock.release();
            extras.clear();
        }

        // Clearing extras here means handleParams resends every value to the next mode instead of
        // treating them as already applied.
        @Override
        public void onReleased(Mode actionMode) {
            Logger2.d(TAG, "onReleased mode type = " + actionMode.getType());
            cameraLock.release();
            extras.clear();
            mCameraMode = null;
            mModeConfigBuilder = null;
        }
    };

    /**
     * A one-permit semaphore whose release can be called repeatedly, so a callback and an error
     * path may both release without creating a second permit.
     */
    public static class LockSemaphore extends Semaphore {
        public LockSemaphore(int permits) {
            super(permits);
            Logger2.d(TAG, "MySemaphore " + availablePermits());
        }

        @Override
        public void acquire() throws InterruptedException {
            super.acquire();
            Logger2.d(TAG, "acquire " + availablePermits());
        }

        @Override
        public void release() {
            // 仅在没有剩余许可时释放，许可数不会超过 1
            if (availablePermits() == 0) {
                super.release();
            }
            Logger2.d(TAG, "release " + availablePermits());
        }
    }
}
