package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Kind of a metric the client reports: a count or a duration. The numbers are the values written on the wire.
 */
public enum ClientMetricType implements WireEnum {
    COUNTER(0),
    TIMER(1);

    public static final ProtoAdapter<ClientMetricType> ADAPTER = ProtoAdapter.newEnumAdapter(ClientMetricType.class);
    public final int value;

    private ClientMetricType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number that names no value.
     */
    public static ClientMetricType fromValue(int value) {
        switch (value) {
            case 0:
                return COUNTER;
            case 1:
                return TIMER;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
