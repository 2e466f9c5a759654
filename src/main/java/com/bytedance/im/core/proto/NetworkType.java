package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Network the client is on when it acknowledges a message. The numbers are the values written on the wire.
 */
public enum NetworkType implements WireEnum {
    NETWORK_UNKNOWN(0),
    NETWORK_WIFI(1),
    NETWORK_MOBILE(2);

    public static final ProtoAdapter<NetworkType> ADAPTER = ProtoAdapter.newEnumAdapter(NetworkType.class);
    public final int value;

    private NetworkType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static NetworkType fromValue(int value) {
        switch (value) {
            case 0:
                return NETWORK_UNKNOWN;
            case 1:
                return NETWORK_WIFI;
            case 2:
                return NETWORK_MOBILE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
