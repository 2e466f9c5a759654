package com.bytedance.bdinstall;

/**
 * One device-registration request to the register server.
 */
public final class InstallRequest {

    private InstallRequest() {
    }

    /**
     * What one registration request came to; the event bus hands it on in a RegisterEvent.
     */
    public static final class InstallResult {
    }
}
