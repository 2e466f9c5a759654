// Stand-in for the Lynx adapter (the Lynx engine is not served): an array of page values, read by index.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import java.util.ArrayList;

public interface ReadableArrayWrapper {
    int size();

    ArrayList<Object> toArrayList();

    boolean getBoolean(int index);

    double getDouble(int index);

    long getLong(int index);

    int getInt(int index);

    String getString(int index);

    byte[] getByteArray(int index);

    short getShort(int index);

    byte getByte(int index);

    char getChar(int index);

    ReadableArrayWrapper getArray(int index);

    ReadableMapWrapper getMap(int index);

    DynamicWrapper getDynamic(int index);

    boolean isNull(int index);

    ReadableTypeWrapper getType(int index);
}
