/*
 * Builds CameraCharacteristics keys for vendor-specific fields. Each key is made by
 * CameraUtils.createKey from the CameraCharacteristics.Key class name, a field name and a
 * primitive value class. The result is cast to a typed key, so it can be passed to
 * CameraController.getCharacteristic. The keys are static, so they are built once when the class
 * loads.
 */
package com.ss.android.ttvecamera.vendor;

import android.hardware.camera2.CameraCharacteristics;

import com.ss.android.ttvecamera.CameraUtils;

public class CameraKeys {
    /**
     * The raw cast sets the generic type. Long here pairs with the long.class token given to
     * createKey, and every key below pairs its boxed type with the matching primitive the same
     * way.
     */
    public static final CameraCharacteristics.Key<Long> supportIso =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "support_iso", long.class);
    /**
     * Byte keys use byte.class; reading one through getCharacteristic returns a Byte.
     */
    public static final CameraCharacteristics.Key<Byte> aiMovie =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "ai_movie", byte.class);
    public static final CameraCharacteristics.Key<Byte> filterType =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "filter_type", byte.class);
    /**
     * Integer keys use int.class.
     */
    public static final CameraCharacteristics.Key<Integer> filterLevel =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "filter_level", int.class);
    public static final CameraCharacteristics.Key<Long> supportExposure =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "support_exposure", long.class);
    /**
     * The only float-typed key in this class.
     */
    public static final CameraCharacteristics.Key<Float> aperture =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "aperture", float.class);
    public static final CameraCharacteristics.Key<Byte> portraitBokehLevel =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "portrait_bokeh_level", byte.class);
    public static final CameraCharacteristics.Key<Byte> fairLight =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "fair_light", byte.class);
    public static final CameraCharacteristics.Key<Integer> beautyBodyShaping =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "beauty_body_shaping", int.class);
    public static final CameraCharacteristics.Key<Integer> beautyFaceSlender =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "beauty_face_slender", int.class);
    public static final CameraCharacteristics.Key<Integer> beautySkinSmooth =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "beauty_skin_smooth", int.class);
    public static final CameraCharacteristics.Key<Integer> beautySkinTone =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "beauty_skin_tone", int.class);
    /**
     * Like the other keys, video_fps is read through getCharacteristic.
     */
    public static final CameraCharacteristics.Key<Integer> videoFps =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "video_fps", int.class);
    public static final CameraCharacteristics.Key<Integer> flashMode =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "flash_mode", int.class);
    public static final CameraCharacteristics.Key<Integer> faceDetect =
            (CameraCharacteristics.Key) CameraUtils.createKey("android.hardware.camera2.CameraCharacteristics$Key",
                    "face_detect", int.class);
}
