/*
 * Routes method calls by name to a LynxTextUI: boundingClientRect and requestUIInfo get the
 * callback, scrollIntoView gets only the parameters, and any other name answers the callback with
 * 3. Failures are printed and rethrown with the method name.
 */
package com.bytedance.ies.xelement.text.text;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.utils.a_2;

public class LynxTextUI$$MethodInvoker implements a_2<LynxTextUI> {
    @Override
    public void invoke(LynxTextUI lynxTextUI, String str, ReadableMap readableMap, Callback callback) {
        try {
            // Dispatch by method name; unknown names report code 3 to the callback.
            int hashCode = str.hashCode();
            if (hashCode == -357431021 && str.equals("boundingClientRect")) {
                lynxTextUI.boundingClientRect(readableMap, callback);
                return;
            } else if (hashCode == 1419773105 && str.equals("requestUIInfo")) {
                lynxTextUI.requestUIInfo(readableMap, callback);
                return;
            } else if (hashCode == 1908871954 && str.equals("scrollIntoView")) {
                lynxTextUI.scrollIntoView(readableMap);
                return;
            }
            callback.invoke(3);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("invokeMethod error: " + str + "\n" + e.toString());
        }
    }
}
