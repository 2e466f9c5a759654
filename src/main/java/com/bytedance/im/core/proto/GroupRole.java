package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Role of a member in a group conversation. The numbers are the values written on the wire.
 */
public enum GroupRole implements WireEnum {
    ORDINARY(0),
    OWNER(1),
    MANAGER(2);

    public static final ProtoAdapter<GroupRole> ADAPTER = ProtoAdapter.newEnumAdapter(GroupRole.class);
    public final int value;

    private GroupRole(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static GroupRole fromValue(int value) {
        switch (value) {
            case 0:
                return ORDINARY;
            case 1:
                return OWNER;
            case 2:
                return MANAGER;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
