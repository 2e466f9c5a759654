/*
 * Passes a log level to native code; the static block tries twice to load the library, and the
 * call is skipped if the library is not loaded.
 */
package com.evnoza.port.nativePort;

import com.evnoza.tools.NativeLoader;

public class LogcatInvoker {

    public native static void nativeSetLogLevel(byte logLevel);

    public static void setLogLevel(byte logLevel) {
        if (NativeLoader.isLoaded()) {
            nativeSetLogLevel(logLevel);
        }
    }

    static {
        NativeLoader.loadLibrary();
        if (!NativeLoader.isLoaded()) {
            NativeLoader.loadLibrary();
        }
    }
}
