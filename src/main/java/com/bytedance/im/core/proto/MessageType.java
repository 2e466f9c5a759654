package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Kind of a message the client sends as a command rather than as chat content. The numbers are the values written on the wire.
 */
public enum MessageType implements WireEnum {
    MESSAGE_TYPE_READ_COMMAND(50001),
    MESSAGE_TYPE_USER_ACTION(50002);

    public static final ProtoAdapter<MessageType> ADAPTER = ProtoAdapter.newEnumAdapter(MessageType.class);
    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static MessageType fromValue(int value) {
        switch (value) {
            case 50001:
                return MESSAGE_TYPE_READ_COMMAND;
            case 50002:
                return MESSAGE_TYPE_USER_ACTION;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
