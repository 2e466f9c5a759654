/*
 * Callback with two notification methods, each receiving a key and a callback id.
 */
package com.bytedance.ies.xbridge.support;

import kotlin.Metadata;

@Metadata
public interface DualCallback extends BaseCallback {
    void onPrimary(String key, String callbackId);

    void onSecondary(String key, String callbackId);
}
