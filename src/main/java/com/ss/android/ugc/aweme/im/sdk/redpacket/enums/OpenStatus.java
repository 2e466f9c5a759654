/*
 * Maps open results to integer codes: SUCCESS is 0 and each other status takes a distinct code
 * from 1000 to 1010. getValue returns the code unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.enums;

import kotlin.Metadata;

@Metadata
public enum OpenStatus {
    SUCCESS(0),
    NEED_REAL_NAME_VERIFY(1000),
    SEND_NEED_CONFIRM(1001),
    FORBIDDEN(1002),
    VERIFICATION_CODE(1003),
    SLIDER_CODE(1004),
    OPEN_AUTH_VERIFY(1005),
    OPEN_LIMIT(1006),
    FAIL_CJ(1007),
    SEND_FORBIDDEN_LOCK(1008),
    PUNISH_FORBIDDEN(1009),
    DEFAULT_FAIL(1010);
    
    public final int code;

    OpenStatus(int code) {
        this.code = code;
    }

    public final int getValue() {
        return this.code;
    }
}
