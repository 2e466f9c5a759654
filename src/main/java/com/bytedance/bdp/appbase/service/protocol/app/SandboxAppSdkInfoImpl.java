/*
 * Supplies the SDK version contract with fixed values: each of the three getters returns an empty
 * string on every call.
 */
package com.bytedance.bdp.appbase.service.protocol.app;

import kotlin.Metadata;

@Metadata
public final class SandboxAppSdkInfoImpl extends SandboxAppSDKInfo {
    @Override
    public String getNativeSDKVersion() {
        return "";
    }

    @Override
    public String getJsSDKVersion() {
        return "";
    }

    @Override
    public String getJsSDKUpdateVersion() {
        return "";
    }
}
