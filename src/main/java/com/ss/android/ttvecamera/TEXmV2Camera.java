package com.ss.android.ttvecamera;

import com.vendor.camera.provider.ProviderManager;

/**
 * A camera2 camera whose sessions are created through the vendor's camera provider.
 */
public class TEXmV2Camera extends CameraHost {
    public ProviderManager providerManager;

    public TEXmV2Camera(ProviderManager providerManager) {
        this.providerManager = providerManager;
    }
}
