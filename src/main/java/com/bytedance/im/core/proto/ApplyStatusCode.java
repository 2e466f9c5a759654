package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * State of a request to join a group. The numbers are the values written on the wire.
 */
public enum ApplyStatusCode implements WireEnum {
    INVALID(0),
    APPLYING(1),
    AGREE(2),
    DENY(3);

    public static final ProtoAdapter<ApplyStatusCode> ADAPTER = ProtoAdapter.newEnumAdapter(ApplyStatusCode.class);
    public final int value;

    private ApplyStatusCode(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static ApplyStatusCode fromValue(int value) {
        switch (value) {
            case 0:
                return INVALID;
            case 1:
                return APPLYING;
            case 2:
                return AGREE;
            case 3:
                return DENY;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
