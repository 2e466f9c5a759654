/*
 * Dispatches UI method calls by name to the matching LynxLottieView method, passing the parameter
 * map and callback through. An unknown name invokes the callback with 3 instead, and any exception
 * from a handler is printed and rethrown as a RuntimeException whose message carries the method
 * name.
 */
package com.bytedance.ies.xelement;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;

public class LynxLottieView$$MethodInvoker implements com.lynx.tasm.behavior.utils.a_2<LynxLottieView> {
    @Override
    public void invoke(LynxLottieView lynxLottieView, String str, ReadableMap readableMap, Callback callback) {
        try {
            switch (str) {
                case "isAnimating":
                    lynxLottieView.isAnimating(readableMap, callback);
                    return;
                case "resume":
                    lynxLottieView.resume(readableMap, callback);
                    return;
                case "listenAnimationUpdate":
                    lynxLottieView.listenAnimationUpdate(readableMap, callback);
                    return;
                case "boundingClientRect":
                    lynxLottieView.boundingClientRect(readableMap, callback);
                    return;
                case "play":
                    lynxLottieView.play(readableMap, callback);
                    return;
                case "stop":
                    lynxLottieView.stop(readableMap, callback);
                    return;
                case "getDuration":
                    lynxLottieView.getDuration(readableMap, callback);
                    return;
                case "pause":
                    lynxLottieView.pause(readableMap, callback);
                    return;
                case "requestUIInfo":
                    lynxLottieView.requestUIInfo(readableMap, callback);
                    return;
                case "scrollIntoView":
                    // scrollIntoView is the one entry that receives no callback, so the caller
                    // gets no reply from it.
                    lynxLottieView.scrollIntoView(readableMap);
                    return;
                default:
                    break;
            }
            // Reached only through the default branch, since every named case returns; 3 is the
            // only result sent for names not listed.
            callback.invoke(3);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("invokeMethod error: " + str + "\n" + e.toString());
        }
    }
}
