package com.bytedance.bdlocation.module.bluetooth;

import com.bytedance.bdlocation.client.BDLocationException;

/**
 * The outcome of a shake upload, called on the main thread.
 */
public interface ShakeUploadCallback {
    void onSuccess();

    void onError(BDLocationException exception);
}
