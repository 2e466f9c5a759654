package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Kind of a conversation. The numbers are the values written on the wire.
 */
public enum ConversationType implements WireEnum {
    GROUP_CHAT(2);

    public static final ProtoAdapter<ConversationType> ADAPTER = ProtoAdapter.newEnumAdapter(ConversationType.class);
    public final int value;

    private ConversationType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static ConversationType fromValue(int value) {
        switch (value) {
            case 2:
                return GROUP_CHAT;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
