/*
 * Maps the protobuf enum numbers 0, 1 and 2 to three constants for the Wire runtime, which reads
 * and writes them through ADAPTER and getValue.
 */
package com.bytedance.location.sdk.data.net.entity.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GeoCodeType implements WireEnum {
    NO(0),
    DEFAULT_ACCURACY(1),
    HIGH_ACCURACY(2);

    public static final ProtoAdapter<GeoCodeType> ADAPTER = ProtoAdapter.newEnumAdapter(GeoCodeType.class);
    public final int value;

    private GeoCodeType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0, 1 or 2, so a caller gets null rather than an
     * exception.
     */
    public static GeoCodeType fromValue(int value) {
        switch (value) {
            case 0:
                return NO;
            case 1:
                return DEFAULT_ACCURACY;
            case 2:
                return HIGH_ACCURACY;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
