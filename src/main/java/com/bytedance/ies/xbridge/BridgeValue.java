package com.bytedance.ies.xbridge;

/**
 * One bridge value of a type known only when read; getType tells which of the as-methods fits.
 */
public interface BridgeValue {
    boolean asBoolean();

    double asDouble();

    int asInt();

    String asString();

    ArrayParam asArray();

    BridgeParams asMap();

    BridgeValueType getType();
}
