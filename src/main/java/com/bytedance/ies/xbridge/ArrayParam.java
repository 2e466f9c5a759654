package com.bytedance.ies.xbridge;

import java.util.List;

/**
 * The read side of an array inside bridge parameters; indices run from 0 to size() - 1.
 */
public interface ArrayParam {
    int size();

    List<Object> toList();

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    boolean getBoolean(int index);

    ArrayParam getArray(int index);

    BridgeParams getMap(int index);

    BridgeValue getDynamic(int index);

    BridgeValueType getType(int index);
}
