package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Outcome of a call update. The numbers are the values written on the wire.
 */
public enum VoipStatusCode implements WireEnum {
    SUCCESS(0);

    public static final ProtoAdapter<VoipStatusCode> ADAPTER = ProtoAdapter.newEnumAdapter(VoipStatusCode.class);
    public final int value;

    private VoipStatusCode(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static VoipStatusCode fromValue(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
