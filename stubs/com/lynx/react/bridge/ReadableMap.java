// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): the read side of
// a map passed between a page and the host.
package com.lynx.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String key);

    boolean isNull(String key);

    boolean getBoolean(String key);

    double getDouble(String key);

    int getInt(String key);

    String getString(String key);

    ReadableArray getArray(String key);

    ReadableMap getMap(String key);

    a_2 getDynamic(String key);

    ReadableType getType(String key);

    ReadableMapKeySetIterator keySetIterator();

    HashMap<String, Object> toHashMap();
}
