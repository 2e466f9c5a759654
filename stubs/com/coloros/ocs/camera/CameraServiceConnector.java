// Stand-in for the phone vendor's camera service binding (com.coloros.ocs.camera): the link from
// the camera unit client to the vendor camera service. No vendor camera service exists here: the
// connection fails with SERVICE_MISSING, no camera or mode is listed and no camera opens.
package com.coloros.ocs.camera;

import android.content.Context;

import com.coloros.ocs.camera.info.CameraDeviceInfoInterface;
import com.oplus.ocs.base.common.ConnectionResult;
import com.oplus.ocs.camera.CameraDevice;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CameraServiceConnector {
    private final Context mContext;

    public CameraServiceConnector(Context context) {
        mContext = context;
    }

    public static boolean isServiceAvailable(Context context) {
        return false;
    }

    public boolean connect() {
        return isServiceAvailable(mContext);
    }

    public int getErrorCode() {
        return ConnectionResult.SERVICE_MISSING;
    }

    public Map<String, List<String>> getAllSupportCameraMode() {
        return Collections.emptyMap();
    }

    public CameraDeviceInfoInterface getCameraDeviceInfo(String cameraType, String cameraUnitMode) {
        return null;
    }

    public CameraDevice openCamera(String cameraType) {
        return null;
    }
}
