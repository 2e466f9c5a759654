// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): an array the host
// fills to pass to a page.
package com.lynx.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushBoolean(boolean value);

    void pushDouble(double value);

    void pushInt(int value);

    void pushString(String value);

    void pushArray(WritableArray value);

    void pushMap(WritableMap value);
}
