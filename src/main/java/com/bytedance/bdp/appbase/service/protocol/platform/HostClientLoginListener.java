package com.bytedance.bdp.appbase.service.protocol.platform;

/**
 * Told about a login to the host app that a platform login needed.
 */
public interface HostClientLoginListener {
    /** The host login was not opened because the app is in the background. */
    void onLoginWhenBackground();
}
