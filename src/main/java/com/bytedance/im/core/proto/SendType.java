package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a point-to-point message is addressed. The numbers are the values written on the wire.
 */
public enum SendType implements WireEnum {
    BY_CONVERSATION(0);

    public static final ProtoAdapter<SendType> ADAPTER = ProtoAdapter.newEnumAdapter(SendType.class);
    public final int value;

    private SendType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static SendType fromValue(int value) {
        switch (value) {
            case 0:
                return BY_CONVERSATION;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
