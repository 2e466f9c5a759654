// Stand-in for the Lynx engine (the Lynx renderer is not served): a function a page passes to the
// host, called back with the result of a method.
package com.lynx.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
