// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): the read side of
// an array passed between a page and the host.
package com.lynx.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    ReadableArray getArray(int index);

    ReadableMap getMap(int index);

    a_2 getDynamic(int index);

    ReadableType getType(int index);

    ArrayList<Object> toArrayList();

    default long getLong(int index) {
        return (long) getDouble(index);
    }

    default short getShort(int index) {
        return (short) getInt(index);
    }

    default byte getByte(int index) {
        return (byte) getInt(index);
    }

    default char getChar(int index) {
        Object value = toArrayList().get(index);
        return value instanceof Character ? (Character) value : (char) getInt(index);
    }

    default byte[] getByteArray(int index) {
        Object value = toArrayList().get(index);
        return value instanceof byte[] ? (byte[]) value : null;
    }
}
