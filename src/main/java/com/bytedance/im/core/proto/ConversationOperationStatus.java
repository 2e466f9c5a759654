package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Outcome of an operation on a conversation. The numbers are the values written on the wire.
 */
public enum ConversationOperationStatus implements WireEnum {
    OP_SUCCEED(0);

    public static final ProtoAdapter<ConversationOperationStatus> ADAPTER = ProtoAdapter.newEnumAdapter(ConversationOperationStatus.class);
    public final int value;

    private ConversationOperationStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static ConversationOperationStatus fromValue(int value) {
        switch (value) {
            case 0:
                return OP_SUCCEED;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
