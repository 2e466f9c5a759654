/*
 * Keeps one process-wide last network error code in a static field, read and written through the
 * singleton's getter and setter; it starts at 0.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import kotlin.Metadata;

@Metadata
public final class AccountPassportResultHandler {
    public static int lastNetworkErrorCode;
    public static final AccountPassportResultHandler INSTANCE = new AccountPassportResultHandler();

    public final int getLastNetworkErrorCode() {
        return lastNetworkErrorCode;
    }

    public final void setLastNetworkErrorCode(int lastNetworkErrorCode) {
        AccountPassportResultHandler.lastNetworkErrorCode = lastNetworkErrorCode;
    }
}
