package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which way a message page is read from its anchor index. The numbers are the values written on the wire.
 */
public enum MessageDirection implements WireEnum {
    OLDER(1),
    NEWER(2);

    public static final ProtoAdapter<MessageDirection> ADAPTER = ProtoAdapter.newEnumAdapter(MessageDirection.class);
    public final int value;

    private MessageDirection(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static MessageDirection fromValue(int value) {
        switch (value) {
            case 1:
                return OLDER;
            case 2:
                return NEWER;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
