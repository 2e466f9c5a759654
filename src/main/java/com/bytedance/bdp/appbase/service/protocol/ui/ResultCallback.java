/*
 * Reports the outcome of an asynchronous UI operation: onSucceed carries no data, while onFailed
 * carries an error code and message.
 */
package com.bytedance.bdp.appbase.service.protocol.ui;

import kotlin.Metadata;

@Metadata
public interface ResultCallback {
    Companion COMPANION = Companion.INSTANCE;

    @Metadata
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

    }

    void onFailed(int errorCode, String errorMessage);

    void onSucceed();

}
