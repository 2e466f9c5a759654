// Stand-in for the carrier one-click sign-in SDK's China Telecom provider: the carrier's own SDK is
// not present, so every request answers not signed in.
package com.bytedance.sdk.auth.phone.oneclick.carrier;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.carrier.unicom.CarrierAuthBase;
import com.bytedance.sdk.carrier.unicom.CarrierAuthHost;
import com.bytedance.sdk.oneclick.OneClickConfig.TelecomConfig;

public class TelecomAuthProvider extends CarrierAuthBase {
    public final TelecomConfig config;

    public TelecomAuthProvider(CarrierAuthHost host, TelecomConfig config) {
        super(host);
        this.config = config;
    }

    @Override
    public void requestLoginToken(int timeout, AuthCallback callback) {
        reportResult("-1", "not_signed_in", null, "telecom", null, null, timeout, 2, 0L, null, callback);
    }

    @Override
    public void requestPhoneNumber(String phone, String scene, int timeout, AuthCallback callback) {
        reportResult("-1", "not_signed_in", null, "telecom", phone, scene, timeout, 1, 0L, null, callback);
    }

    @Override
    public String getConfigKey() {
        return "ct_config";
    }
}
