/*
 * Receives one location result as an LbsStatus through onResult.
 */
package com.bytedance.location.sdk.module;

import com.bytedance.location.sdk.module.model.LbsStatus;

public interface ResultListener2 {
    void onResult(LbsStatus locationResult);
}
