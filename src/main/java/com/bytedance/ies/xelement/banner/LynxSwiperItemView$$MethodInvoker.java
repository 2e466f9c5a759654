/*
 * Dispatches a method called by name on a LynxSwiperItemView. The name is matched against three
 * supported methods, and the call is forwarded with its parameter map plus the callback where the
 * target takes one. Unknown names are answered with code 3 through the callback.
 */
package com.bytedance.ies.xelement.banner;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.utils.a_2;

public class LynxSwiperItemView$$MethodInvoker implements a_2<LynxSwiperItemView>
{
    @Override
    public void invoke(final LynxSwiperItemView lynxSwiperItemView, final String s, final ReadableMap readableMap, final Callback callback) {
        try {
            final int hashCode = s.hashCode();
            int index = 0;
            // The string hash picks a candidate and equals confirms it, since different strings
            // can share a hash; a failed confirmation falls through to index -1.
            match: {
                if (hashCode != -357431021) {
                    if (hashCode != 1419773105) {
                        if (hashCode == 1908871954) {
                            if (s.equals("scrollIntoView")) {
                                index = 2;
                                break match;
                            }
                        }
                    }
                    else if (s.equals("requestUIInfo")) {
                        index = 1;
                        break match;
                    }
                }
                else if (s.equals("boundingClientRect")) {
                    index = 0;
                    break match;
                }
                index = -1;
            }
            switch (index) {
                case 2: {
                    // scrollIntoView receives only the map, so on this path the callback is never
                    // invoked.
                    lynxSwiperItemView.scrollIntoView(readableMap);
                    return;
                }
                case 1: {
                    lynxSwiperItemView.requestUIInfo(readableMap, callback);
                    return;
                }
                case 0: {
                    lynxSwiperItemView.boundingClientRect(readableMap, callback);
                    return;
                }
                default: {
                    // Any other name, including one whose hash matches but whose text differs,
                    // reports code 3 to the callback without touching the view.
                    callback.invoke(3);
                }
            }
        }
        catch (Exception ex) {
            // Any exception from matching or from the called method is printed and rethrown
            // unchecked with the method name attached, so a null name also ends here.
            ex.printStackTrace();
            throw new RuntimeException("invokeMethod error: " + s + "\n" + ex.toString());
        }
    }
}
