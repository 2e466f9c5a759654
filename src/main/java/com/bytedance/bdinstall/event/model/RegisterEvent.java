/*
 * Carries an InstallRequest.InstallResult as an event, which post delivers to listeners keyed by
 * RegisterEvent.
 */
package com.bytedance.bdinstall.event.model;

import com.bytedance.bdinstall.InstallRequest;

public class RegisterEvent {
    public final InstallRequest.InstallResult result;

    public RegisterEvent(InstallRequest.InstallResult result) {
        this.result = result;
    }
}
