package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Order of a conversation list page. The numbers are the values written on the wire.
 */
public enum SortType implements WireEnum {
    JOIN_TIME(0);

    public static final ProtoAdapter<SortType> ADAPTER = ProtoAdapter.newEnumAdapter(SortType.class);
    public final int value;

    private SortType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static SortType fromValue(int value) {
        switch (value) {
            case 0:
                return JOIN_TIME;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
