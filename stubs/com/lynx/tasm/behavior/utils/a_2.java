// Stand-in for the Lynx engine (the Lynx renderer is not served): calls a named method of a UI element
// that a page asked for, with its parameters and the callback for the result.
package com.lynx.tasm.behavior.utils;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;

public interface a_2<T extends LynxBaseUI> {
    void invoke(T ui, String method, ReadableMap params, Callback callback);
}
