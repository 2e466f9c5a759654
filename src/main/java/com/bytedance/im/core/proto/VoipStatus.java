package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * State of a voice or video call. The numbers are the values written on the wire.
 */
public enum VoipStatus implements WireEnum {
    IDLE(0);

    public static final ProtoAdapter<VoipStatus> ADAPTER = ProtoAdapter.newEnumAdapter(VoipStatus.class);
    public final int value;

    private VoipStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static VoipStatus fromValue(int value) {
        switch (value) {
            case 0:
                return IDLE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
