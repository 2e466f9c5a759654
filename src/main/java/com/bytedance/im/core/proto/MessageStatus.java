package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether a message may still be shown. The numbers are the values written on the wire.
 */
public enum MessageStatus implements WireEnum {
    AVAILABLE(0),
    DELETED(1),
    RECALLED(2);

    public static final ProtoAdapter<MessageStatus> ADAPTER = ProtoAdapter.newEnumAdapter(MessageStatus.class);
    public final int value;

    private MessageStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static MessageStatus fromValue(int value) {
        switch (value) {
            case 0:
                return AVAILABLE;
            case 1:
                return DELETED;
            case 2:
                return RECALLED;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
