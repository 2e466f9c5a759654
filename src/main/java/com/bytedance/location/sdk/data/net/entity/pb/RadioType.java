package com.bytedance.location.sdk.data.net.entity.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The radio of a cell, numbered as the cell mappers number it: 0 for a radio they do not map, then
 * GSM, CDMA, WCDMA and LTE.
 */
public enum RadioType implements WireEnum {
    UNKNOWN(0),
    GSM(1),
    CDMA(2),
    WCDMA(3),
    LTE(4);

    public static final ProtoAdapter<RadioType> ADAPTER = ProtoAdapter.newEnumAdapter(RadioType.class);
    public final int value;

    private RadioType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a number outside 0 to 4.
     */
    public static RadioType fromValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return GSM;
            case 2:
                return CDMA;
            case 3:
                return WCDMA;
            case 4:
                return LTE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
