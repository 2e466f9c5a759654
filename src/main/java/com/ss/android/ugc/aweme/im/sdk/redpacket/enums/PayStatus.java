/*
 * Pairs each payment state with an int code, from 0 for success to 2 for failure.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.enums;

import kotlin.Metadata;

@Metadata
public enum PayStatus {
    PAY_SUCCESS(0),
    PAY_PROCESSING(1),
    PAY_FAIL(2);
    
    public final int code;

    PayStatus(int code) {
        this.code = code;
    }

    public final int getValue() {
        return this.code;
    }
}
