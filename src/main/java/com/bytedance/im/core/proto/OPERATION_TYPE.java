package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Operation on a property item of a message. The numbers are the values written on the wire.
 */
public enum OPERATION_TYPE implements WireEnum {
    ADD_PROPERTY_ITEM(0),
    REMOVE_PROPERTY_ITEM(1);

    public static final ProtoAdapter<OPERATION_TYPE> ADAPTER = ProtoAdapter.newEnumAdapter(OPERATION_TYPE.class);
    public final int value;

    private OPERATION_TYPE(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static OPERATION_TYPE fromValue(int value) {
        switch (value) {
            case 0:
                return ADD_PROPERTY_ITEM;
            case 1:
                return REMOVE_PROPERTY_ITEM;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
