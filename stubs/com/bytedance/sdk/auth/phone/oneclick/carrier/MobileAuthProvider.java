// Stand-in for the carrier one-click sign-in SDK's China Mobile provider: the carrier's own SDK is
// not present, so every request answers not signed in.
package com.bytedance.sdk.auth.phone.oneclick.carrier;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.carrier.unicom.CarrierAuthBase;
import com.bytedance.sdk.carrier.unicom.CarrierAuthHost;
import com.bytedance.sdk.oneclick.OneClickConfig.MobileConfig;

public class MobileAuthProvider extends CarrierAuthBase {
    public final MobileConfig config;

    public MobileAuthProvider(CarrierAuthHost host, MobileConfig config) {
        super(host);
        this.config = config;
    }

    @Override
    public void requestLoginToken(int timeout, AuthCallback callback) {
        reportResult("-1", "not_signed_in", null, "mobile", null, null, timeout, 2, 0L, null, callback);
    }

    @Override
    public void requestPhoneNumber(String phone, String scene, int timeout, AuthCallback callback) {
        reportResult("-1", "not_signed_in", null, "mobile", phone, scene, timeout, 1, 0L, null, callback);
    }

    @Override
    public String getConfigKey() {
        return "cm_config";
    }
}
