/*
 * Packet kinds with their wire codes; ApiClient.send passes getValue as redpacket_type, so
 * SINGLE_FIXED sends 99.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.enums;

import kotlin.Metadata;

@Metadata
public enum RedPacketType {
    GROUP_RANDOM(0),
    GROUP_FIXED(1),
    SINGLE_FIXED(99);
    
    public final int code;

    RedPacketType(int code) {
        this.code = code;
    }

    public final int getValue() {
        return this.code;
    }
}
