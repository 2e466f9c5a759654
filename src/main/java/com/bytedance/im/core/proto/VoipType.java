package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Kind of a call. The numbers are the values written on the wire.
 */
public enum VoipType implements WireEnum {
    VOIP_TYPE_NOT_USED(0);

    public static final ProtoAdapter<VoipType> ADAPTER = ProtoAdapter.newEnumAdapter(VoipType.class);
    public final int value;

    private VoipType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static VoipType fromValue(int value) {
        switch (value) {
            case 0:
                return VOIP_TYPE_NOT_USED;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
