package com.bytedance.bdp.appbase.service.protocol.platform;

/**
 * Told how a login to the mini-app open platform went.
 */
public interface PlatformLoginListener {
    void onLoginFail(String message);
}
