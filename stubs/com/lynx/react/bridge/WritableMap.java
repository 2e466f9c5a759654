// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): a map the host
// fills to pass to a page.
package com.lynx.react.bridge;

public interface WritableMap extends ReadableMap {
    void putNull(String key);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putArray(String key, WritableArray value);

    void putMap(String key, WritableMap value);
}
