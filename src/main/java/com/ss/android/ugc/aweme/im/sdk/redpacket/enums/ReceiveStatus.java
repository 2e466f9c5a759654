/*
 * Receive outcomes with codes 1 to 6; unlike OpenStatus, success is 1 and no status uses 0.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.enums;

import kotlin.Metadata;

@Metadata
public enum ReceiveStatus {
    SUCCESS(1),
    ALREADY_RECEIVED(2),
    FAIL(3),
    OVER(4),
    DUE(5),
    BUSINESS_CODE(6);
    
    public final int code;

    ReceiveStatus(int code) {
        this.code = code;
    }

    public final int getValue() {
        return this.code;
    }
}
