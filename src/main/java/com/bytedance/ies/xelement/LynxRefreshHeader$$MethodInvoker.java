/*
 * Routes a method name, with its map argument and callback, to one of three calls on a
 * LynxRefreshHeader. Unknown names are answered through the callback, and any exception is wrapped
 * in a RuntimeException.
 */
package com.bytedance.ies.xelement;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;

public class LynxRefreshHeader$$MethodInvoker implements com.lynx.tasm.behavior.utils.a_2<LynxRefreshHeader> {
    @Override
    public void invoke(LynxRefreshHeader lynxRefreshHeader, String str, ReadableMap readableMap, Callback callback) {
        boolean isBoundingClientRect;
        try {
            int hashCode = str.hashCode();
            // A name reaches a call only when both its hash and its exact text match, so a hash
            // collision still falls through to the unknown-name path.
            if (hashCode != -357431021) {
                if (hashCode != 1419773105) {
                    if (hashCode == 1908871954 && str.equals("scrollIntoView")) {
                        lynxRefreshHeader.scrollIntoView(readableMap);
                        return;
                    }
                } else if (str.equals("requestUIInfo")) {
                    lynxRefreshHeader.requestUIInfo(readableMap, callback);
                    return;
                }
                isBoundingClientRect = false;
            } else {
                isBoundingClientRect = str.equals("boundingClientRect");
            }
            if (isBoundingClientRect) {
                lynxRefreshHeader.boundingClientRect(readableMap, callback);
            } else {
                // Any unmatched name, including a null-free hash collision, invokes the callback
                // with 3, and no header method runs.
                callback.invoke(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("invokeMethod error: ");
            sb.append(str);
            sb.append("\n");
            sb.append(e.toString());
            // A null name also ends up here, because its hashCode call throws. The message carries
            // the name and the exception text.
            throw new RuntimeException(sb.toString());
        }
    }
}
