/*
 * Dispatches named UI method calls to a LynxViewpagerItem. boundingClientRect and requestUIInfo
 * get params and callback, scrollIntoView gets only params, and any other name invokes the
 * callback with 3.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.utils.a_2;

public class LynxViewpagerItem$$MethodInvoker implements a_2<LynxViewpagerItem> {
    @Override
    public void invoke(LynxViewpagerItem lynxViewpagerItem, String method, ReadableMap params, Callback callback) {
        try {
            // 65535, the largest char, stands for no match and leads to the unknown-method branch.
            char c = 65535;
            int hashCode = method.hashCode();
            // A matching hash alone is not enough; equals has to agree before a branch is chosen.
            if (hashCode != -357431021) {
                if (hashCode != 1419773105) {
                    if (hashCode == 1908871954 && method.equals("scrollIntoView")) {
                        c = 2;
                    }
                } else if (method.equals("requestUIInfo")) {
                    c = 1;
                }
            } else if (method.equals("boundingClientRect")) {
                c = 0;
            }
            if (c == 0) {
                lynxViewpagerItem.boundingClientRect(params, callback);
            } else if (c == 1) {
                lynxViewpagerItem.requestUIInfo(params, callback);
            } else if (c != 2) {
                callback.invoke(3);
            } else {
                lynxViewpagerItem.scrollIntoView(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("invokeMethod error: " + method + "\n" + e.toString());
        }
    }
}
