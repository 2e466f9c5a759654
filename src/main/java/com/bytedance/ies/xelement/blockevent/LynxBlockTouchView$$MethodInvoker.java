/*
 * Dispatches a method call, named by string, to a LynxBlockTouchView: the name is matched to one
 * of three handlers, params and callback are forwarded, and any exception is rethrown with the
 * method name attached.
 */
package com.bytedance.ies.xelement.blockevent;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.utils.a_2;

public class LynxBlockTouchView$$MethodInvoker implements a_2<LynxBlockTouchView> {
    @Override
    public void invoke(LynxBlockTouchView object, String method, ReadableMap params, Callback callback) {
        try {
            char c = 65535;
            // The hash only narrows the candidates and equals confirms the name, so a different
            // string with a colliding hash leaves c at 65535 and falls to the unknown-method
            // branch.
            switch (method.hashCode()) {
                case -357431021:
                    if (method.equals("boundingClientRect")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1419773105:
                    if (method.equals("requestUIInfo")) {
                        c = 1;
                        break;
                    }
                    break;
                case 1908871954:
                    if (method.equals("scrollIntoView")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            if (c == 0) {
                object.boundingClientRect(params, callback);
            } else if (c == 1) {
                object.requestUIInfo(params, callback);
            } else if (c != 2) {
                // unknown method
                callback.invoke(3);
            } else {
                // scrollIntoView receives only params, so this branch never invokes the callback.
                object.scrollIntoView(params);
            }
        } catch (Exception e) {
            // The rethrown RuntimeException carries the method name and the original exception's
            // text, but not the original exception as its cause.
            e.printStackTrace();
            String message = "invokeMethod error: " + method + "\n" + e.toString();
            throw new RuntimeException(message);
        }
    }
}
