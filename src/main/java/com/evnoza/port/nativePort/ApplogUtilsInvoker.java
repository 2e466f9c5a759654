/*
 * Bridges native app-log events to Java. Loading the class loads the native library, retrying
 * once, and Init starts the native side only if that load worked. Native code then calls
 * onNativeCallback_onAppLogJson, which passes each event name and its JSON to EventReporter and
 * logs them.
 */
package com.evnoza.port.nativePort;

import com.evnoza.report.EventReporter;
import com.evnoza.tools.Logger2;
import com.evnoza.tools.NativeLoader;

public class ApplogUtilsInvoker {
    public static native void nativeInit();

    public static void Init() {
        if (NativeLoader.isLoaded()) {
            nativeInit();
        }
    }

    //it is api for native to callback java
    public static void onNativeCallback_onAppLogJson(String event, String json) {
        EventReporter.reportEvent(event, json);
        Logger2.debug("ApplogUtilsInvoker", "Event:" + event + ",json: " + json);
    }

    static {
        NativeLoader.loadLibrary();
        if (!NativeLoader.isLoaded()) {
            NativeLoader.loadLibrary();
        }
    }
}
