package com.oplus.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Size;

import com.coloros.ocs.camera.info.CameraDeviceInfoInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wraps a CameraDeviceInfoInterface. Every query returns null, or false for the isSupport checks,
 * when no interface was given, so callers must handle null lists and maps.
 */
public class CameraDeviceInfo {

    /**
     * Public and may be null. Each method checks it before use and does not cache it.
     */
    public CameraDeviceInfoInterface mCameraDeviceInfo;

    /**
     * Replaces a VIDEO_DYNAMIC_FPS entry with the matching VIDEO_FPS entry.
     *
     * @param parameters request parameters
     * @return the same parameters, translated in place
     */
    private Map<String, String> transVideoFpsInFeatures(Map<String, String> parameters) {
        // A null map is returned as is. The map is changed only when it holds a VIDEO_DYNAMIC_FPS
        // entry. The caller's own map is edited, so it keeps the change after the call returns.
        if (parameters != null
                && parameters.get(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName()) != null) {
            String fps = parameters.get(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName());
            // Fixed labels are copied to VIDEO_FPS unchanged. This overwrites any VIDEO_FPS value
            // the map already had.
            if ("video_30fps".equals(fps) || "video_60fps".equals(fps)
                    || "video_120fps".equals(fps) || "video_240fps".equals(fps)
                    || "video_480fps".equals(fps) || "video_960fps".equals(fps)) {
                parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), fps);
            } else { //a range string: the upper bound sits between the space and the last character
                // Any failure here ends in the catch, including a missing space (indexOf gives -1
                // and the "[" stays in the number) or a string too short to cut.
                try {
                    // Takes the text after the space and drops the last character. For "[24, 60]"
                    // the space is at 4, substring(5, 7) gives "60", and the result is
                    // video_60fps.
                    int dividingLine = fps.indexOf(' ');
                    String originFPSString = fps.substring(dividingLine + 1, fps.length() - 1);
                    int originFPS = Integer.parseInt(originFPSString);
                    // Rounds the upper bound up to the next fixed label: 45 becomes video_60fps, 0
                    // or a negative becomes video_30fps, and anything above 480 becomes
                    // video_960fps.
                    if (30 >= originFPS) {
                        parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), "video_30fps");
                    } else if (60 >= originFPS) {
                        parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), "video_60fps");
                    } else if (120 >= originFPS) {
                        parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), "video_120fps");
                    } else if (240 >= originFPS) {
                        parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), "video_240fps");
                    } else if (480 >= originFPS) {
                        parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), "video_480fps");
                    } else {
                        parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), "video_960fps");
                    }
                } catch (Exception e) { //unparsable value falls back to 30fps
                    parameters.put(CameraParameter.VIDEO_FPS.getKeyName(), "video_30fps");
                }
            }
            // Removed only after VIDEO_FPS is set, so the interface receives one fps key and never
            // the dynamic one.
            parameters.remove(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName());
        }
        return parameters;
    }

    /**
     * CameraDeviceInfo construction
     *
     * @param cameraDeviceInfo OCS inner camera device info interface
     */
    public CameraDeviceInfo(CameraDeviceInfoInterface cameraDeviceInfo) {
        mCameraDeviceInfo = cameraDeviceInfo;
    }

    /**
     * Get metadata properties information.
     *
     * @param key the type of the values used to transport the property data.
     * @param <T> the type of properties.
     * @return the type of value ,which maybe integer/float/byte etc.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        T result = null;
        if (mCameraDeviceInfo != null) {
            // Unchecked cast. A value whose type does not match the key fails at the caller's use,
            // not here.
            result = (T) mCameraDeviceInfo.get(key);
        }
        return result;
    }

    /**
     * Interface for supported preview image formats and corresponding resolutions.
     *
     * @param imageFormat used to represent different packing formats of images.
     * @return a list of common resolution information.
     */
    public List<Size> getSupportPreviewSize(int imageFormat) {
        List<Size> sizeList = null;
        if (mCameraDeviceInfo != null) {
            sizeList = mCameraDeviceInfo.getSupportPreviewSize(imageFormat);
        }
        return sizeList;
    }

    /**
     * Returns whether the camera supports configure parameter.
     *
     * @param configParameter to check.
     * @return whether the camera configure parameter supported.
     */
    public boolean isSupportConfigureParameter(CameraParameter.ConfigureKey<?> configParameter) {
        boolean flag = false;
        if (mCameraDeviceInfo != null) {
            // configParameter must be non-null whenever an interface is present.
            flag = mCameraDeviceInfo.isSupportConfigureParameter(configParameter.getKeyName());
        }
        return flag;
    }

    /**
     * Returns whether the camera supports preview parameter.
     *
     * @param previewParameter to check.
     * @return whether the camera preview parameter supported.
     */
    public boolean isSupportPreviewParameter(CameraParameter.PreviewKey<?> previewParameter) {
        boolean flag = false;
        if (mCameraDeviceInfo != null) {
            flag = mCameraDeviceInfo.isSupportPreviewParameter(previewParameter.getKeyName());
        }
        return flag;
    }

    /**
     * Returns preview parameter range.
     *
     * @param previewParameter to get.
     * @param <T>              parameter type to get
     * @return previewParameter range
     */
    public <T> List<T> getPreviewParameterRange(CameraParameter.PreviewKey<T> previewParameter) {
        List<T> range = null;
        if (mCameraDeviceInfo != null) {
            Object value = mCameraDeviceInfo.getPreviewParameterRange(previewParameter.getKeyName());
            if (value != null) {
                // Unchecked cast of the interface's value. A list with the wrong element type
                // fails only when the caller reads from it.
                range = (List<T>) value;
            }
        }
        return range;
    }

    /**
     * Returns the range of valid values for the specified parameter.
     *
     * @param configParameter to get.
     * @param <T>             parameter type to get
     * @return configParameter range
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getConfigureParameterRange(CameraParameter.ConfigureKey<T> configParameter) {
        List<T> range = null;
        if (mCameraDeviceInfo != null) {
            Object value = mCameraDeviceInfo.getConfigureParameterRange(configParameter.getKeyName());
            // A range supplied directly by the interface always wins over the VIDEO_FPS fallback
            // below.
            if (value != null) {
                return (List<T>) value;
            }
            // Only VIDEO_DYNAMIC_FPS falls back. Its range list is built from the VIDEO_FPS
            // labels, one fixed Range per label.
            if (CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName().equals(configParameter.getKeyName())) {
                Object fpsValue = mCameraDeviceInfo.getConfigureParameterRange(CameraParameter.VIDEO_FPS.getKeyName());
                if (fpsValue != null) {
                    List<String> fpsList = (List<String>) fpsValue;
                    List superFpsRange = new ArrayList();
                    for (String fpsString : fpsList) {
                        // Only the 30 and 60 labels are mapped; others are dropped.
                        // ["video_30fps", "video_120fps"] gives [Range(30, 30)], and a list with
                        // no 30 or 60 label gives an empty list rather than null.
                        switch (fpsString) {
                            case "video_30fps":
                                superFpsRange.add(new Range<>(30, 30));
                                break;
                            case "video_60fps":
                                superFpsRange.add(new Range<>(60, 60));
                                break;
                            default:
                                break;
                        }
                    }
                    return superFpsRange;
                }
            }
            // Null when the interface has no range for the key and the fallback does not apply.
            return null;
        }
        // Reached only without an interface, so range is still null here.
        return range;
    }

    /**
     * Interface for supported preview image formats and corresponding resolutions.
     *
     * @param imageFormat    used to represent different packing formats of images.
     * @param configurations configurations to check preview size list
     * @return a list of common resolution information.
     */
    public List<Size> getSupportPreviewSize(int imageFormat,
                                            Map<String, String> configurations) {
        List<Size> sizeList = null;
        if (mCameraDeviceInfo != null) {
            // Any Throwable, including a missing overload on the interface, falls back to the list
            // without configurations. The map has already been translated by then.
            try {
                sizeList = mCameraDeviceInfo.getSupportPreviewSize(imageFormat,
                        transVideoFpsInFeatures(configurations));
            } catch (Throwable e) {
                sizeList = mCameraDeviceInfo.getSupportPreviewSize(imageFormat);
            }
        }
        return sizeList;
    }

    /**
     * Interface for supported picture image formats and corresponding resolutions.
     *
     * @return a list of common format information.
     */
    public List<Integer> getSupportPictureFormat() {
        List<Integer> sizeList = null;
        if (mCameraDeviceInfo != null) {
            sizeList = mCameraDeviceInfo.getSupportPictureFormat();
        }
        return sizeList;
    }

    /**
     * Interface for supported picture image formats and corresponding resolutions.
     *
     * @param configurations configurations to check picture format list
     * @return a list of common format information.
     */
    public List<Integer> getSupportPictureFormat(Map<String, String> configurations) {
        List<Integer> formatList = null;
        if (mCameraDeviceInfo != null) {
            try {
                formatList = mCameraDeviceInfo.getSupportPictureFormat(
                        transVideoFpsInFeatures(configurations));
            } catch (Throwable e) {
                // Falls back through the no-argument overload, which repeats the null check.
                formatList = getSupportPictureFormat();
            }
        }
        return formatList;
    }

    /**
     * Interface for supported image formats and corresponding resolutions.
     *
     * @return a list of common resolution information.
     */
    public List<Size> getSupportPictureSize() {
        List<Size> sizeList = null;
        if (mCameraDeviceInfo != null) {
            sizeList = mCameraDeviceInfo.getSupportPictureSize();
        }
        return sizeList;
    }

    /**
     * Interface for supported image formats and corresponding resolutions.
     *
     * @param configurations configurations to check picture size list
     * @return a list of common resolution information.
     */
    public List<Size> getSupportPictureSize(Map<String, String> configurations) {
        List<Size> sizeList = null;
        if (mCameraDeviceInfo != null) {
            try {
                // Same fallback as the preview size query: any Throwable returns the list without
                // configurations.
                sizeList = mCameraDeviceInfo.getSupportPictureSize(transVideoFpsInFeatures(configurations));
            } catch (Throwable e) {
                sizeList = mCameraDeviceInfo.getSupportPictureSize();
            }
        }
        return sizeList;
    }

    /**
     * Interface for supported video image formats and corresponding resolutions.
     *
     * @return a list of common resolution information.
     */
    public List<Size> getSupportVideoSize() {
        List<Size> sizeList = null;
        if (mCameraDeviceInfo != null) {
            sizeList = mCameraDeviceInfo.getSupportVideoSize();
        }
        return sizeList;
    }

    /**
     * Interface for supported video image formats and corresponding resolutions.
     *
     * @param configurations configurations to check video size list
     * @return a list of common resolution information.
     */
    public List<Size> getSupportVideoSize(Map<String, String> configurations) {
        List<Size> sizeList = null;
        if (mCameraDeviceInfo != null) {
            try {
                // Same fallback: any Throwable returns the list without configurations.
                sizeList = mCameraDeviceInfo.getSupportVideoSize(transVideoFpsInFeatures(configurations));
            } catch (Throwable e) {
                sizeList = mCameraDeviceInfo.getSupportVideoSize();
            }
        }
        return sizeList;
    }

    /**
     * Retrieve the physical camera type lists.
     *
     * @return physical camera type list.
     */
    public List<String> getPhysicalCameraTypeList() {
        List<String> physicalCameraTypeList = null;
        if (mCameraDeviceInfo != null) {
            physicalCameraTypeList = mCameraDeviceInfo.getPhysicalCameraTypeList();
        }
        return physicalCameraTypeList;
    }

    /**
     * Retrieve the mutex parameters.
     *
     * @return mutex parameters
     */
    public Map<String, List<String>> getConflictParameter() {
        Map<String, List<String>> map = null;
        // NoSuchMethodError is raised when the interface in use lacks this method; null is
        // returned then.
        try {
            if (mCameraDeviceInfo != null) {
                map = mCameraDeviceInfo.getConflictParameter();
            }
        } catch (NoSuchMethodError e) {
            //the interface method is missing, return null.
        }
        return map;
    }

    /**
     * Retrieve the mutex parameters.
     *
     * @param key   parameter key
     * @param value parameter value
     * @return mutex parameters
     */
    public Map<String, List<String>> getConflictParameter(String key, String value) {
        try {
            if (mCameraDeviceInfo != null) {
                Map<String, List<String>> conflictParameter = mCameraDeviceInfo.getConflictParameter(key, value);
                //copy the conflict list of VIDEO_FPS to VIDEO_DYNAMIC_FPS when the latter is absent.
                if (conflictParameter != null) {
                    // Edits the map the interface returned. The dynamic fps entry then refers to
                    // the same list object as the VIDEO_FPS entry.
                    if (conflictParameter.containsKey(CameraParameter.VIDEO_FPS.getKeyName())
                            && !conflictParameter.containsKey(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName())) {
                        conflictParameter.put(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName(), conflictParameter.get(
                                CameraParameter.VIDEO_FPS.getKeyName()));
                    }
                    return conflictParameter;
                }
            }
        } catch (NoSuchMethodError e) {
            //the interface method is missing, return null.
        }
        // Null when there is no interface, the method is missing, or the interface returned null.
        return null;
    }
}
