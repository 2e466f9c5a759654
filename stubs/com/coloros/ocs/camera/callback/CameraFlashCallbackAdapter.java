// Stand-in for the phone vendor's camera service (com.coloros.ocs.camera.callback): the flash
// callback the service calls when the flash mode or its choices change. No vendor camera service
// exists here, so nothing calls it.
package com.coloros.ocs.camera.callback;

import java.util.List;

public abstract class CameraFlashCallbackAdapter {

    public void onFlashModeChanged(String flashMode) {
    }

    public void onFlashModeSupportListChanged(List<String> flashModeList) {
    }
}
