/*
 * Reports either success or a failure message for an operation with no result value.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import kotlin.Metadata;

@Metadata
public interface ResultCallback {
    void onSucceed();
    void onFailed(String message);
}
