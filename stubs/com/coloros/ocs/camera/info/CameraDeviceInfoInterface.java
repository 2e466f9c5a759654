// Stand-in for the phone vendor's camera service (com.coloros.ocs.camera.info): the device-info
// interface that the vendor service hands to CameraDeviceInfo. No vendor camera service exists
// here, so nothing implements it and CameraDeviceInfo is given none (it then reports no support).
package com.coloros.ocs.camera.info;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.List;
import java.util.Map;

public interface CameraDeviceInfoInterface {
    Object get(CameraCharacteristics.Key<?> key);

    List<Size> getSupportPreviewSize(int imageFormat);

    List<Size> getSupportPreviewSize(int imageFormat, Map<String, String> configurations);

    boolean isSupportConfigureParameter(String keyName);

    boolean isSupportPreviewParameter(String keyName);

    Object getPreviewParameterRange(String keyName);

    Object getConfigureParameterRange(String keyName);

    List<Integer> getSupportPictureFormat();

    List<Integer> getSupportPictureFormat(Map<String, String> configurations);

    List<Size> getSupportPictureSize();

    List<Size> getSupportPictureSize(Map<String, String> configurations);

    List<Size> getSupportVideoSize();

    List<Size> getSupportVideoSize(Map<String, String> configurations);

    List<String> getPhysicalCameraTypeList();

    Map<String, List<String>> getConflictParameter();

    Map<String, List<String>> getConflictParameter(String key, String value);
}
