/*
 * Defines the two outcomes of launching another app: success, or failure with a FailReason and a
 * Throwable.
 */
package com.bytedance.bdp.appbase.service.protocol.extra.entity;

import kotlin.Metadata;

/**
 * app拉起结果回调
 */
@Metadata
public interface LaunchAppCallback {
    void onLaunchAppFail(FailReason failReason, Throwable throwable);

    void onLaunchAppSuccess();

    @Metadata
    enum FailReason {
        /**
         * Each constant carries a camelCase string in value, also returned by getValue; for
         * example, NO_SUCH_APP gives "noSuchApp".
         */
        NO_SUCH_APP("noSuchApp"),
        LAUNCH_FAILED("launchFailed"),
        EXCEPTION_OCCURRED("exceptionOccurred");

        public final String value;

        public final String getValue() {
            return value;
        }

        FailReason(String value) {
            this.value = value;
        }
    }
}
