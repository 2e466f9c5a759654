package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which client platform a request comes from. The numbers are the values written on the wire.
 */
public enum Refer implements WireEnum {
    ANDROID(1);

    public static final ProtoAdapter<Refer> ADAPTER = ProtoAdapter.newEnumAdapter(Refer.class);
    public final int value;

    private Refer(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static Refer fromValue(int value) {
        switch (value) {
            case 1:
                return ANDROID;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
