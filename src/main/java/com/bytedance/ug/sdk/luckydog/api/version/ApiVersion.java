package com.bytedance.ug.sdk.luckydog.api.version;

import com.bytedance.ug.sdk.luckydog.base.log2.SdkInfoUtils;

/**
 * Version of the SDK's public API; it moves with the SDK version.
 */
public class ApiVersion {
    public static int getVersionCode() {
        return SdkInfoUtils.getSdkVersionCode();
    }
}
