package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a client authenticates on the IM connection. The numbers are the values written on the wire.
 */
public enum AuthType implements WireEnum {
    UNKNOWN_AUTH(0);

    public static final ProtoAdapter<AuthType> ADAPTER = ProtoAdapter.newEnumAdapter(AuthType.class);
    public final int value;

    private AuthType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static AuthType fromValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_AUTH;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
