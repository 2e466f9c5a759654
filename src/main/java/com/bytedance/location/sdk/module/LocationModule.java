package com.bytedance.location.sdk.module;

import com.bytedance.location.sdk.client.LocationListener2;
import com.bytedance.location.sdk.client.LocationOption2;
import com.bytedance.location.sdk.client.config.LocationConfig;
import com.bytedance.location.sdk.module.model.LbsStatus;

/**
 * The locating part of the SDK: runs a request with its option and config and hands results to
 * the added listeners.
 */
public interface LocationModule {
    void startLocation(LocationOption2 locationOption, LocationConfig config);

    void init();

    void setStateListener(LbsStatus status);

    void addListener(LocationListener2 listener);

    void removeListener(LocationListener2 listener);
}
