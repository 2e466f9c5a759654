package com.bytedance.location.sdk.data.net.entity.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How the server located a fix; the numbers are the values written on the wire and the ones
 * LocationMapper turns into provider names.
 */
public enum LocateType implements WireEnum {
    WIFI(1),
    CELL(2),
    MCC(5),
    IP(6),
    GPS(10);

    public static final ProtoAdapter<LocateType> ADAPTER = ProtoAdapter.newEnumAdapter(LocateType.class);
    public final int value;

    LocateType(int value) {
        this.value = value;
    }

    public static LocateType fromValue(int value) {
        switch (value) {
            case 1:
                return WIFI;
            case 2:
                return CELL;
            case 5:
                return MCC;
            case 6:
                return IP;
            case 10:
                return GPS;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
