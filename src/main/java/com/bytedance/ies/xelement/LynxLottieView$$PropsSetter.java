/*
 * Applies one prop at a time to a LynxLottieView by name, casting the UI first, and hands any name
 * it does not know to the parent setter. Several props have two spellings that end in the same
 * setter: startframe and start-frame, endframe and end-frame, rate and update-rate, repetcount and
 * repeat-count.
 */
package com.bytedance.ies.xelement;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI$$PropsSetter;
import com.lynx.tasm.behavior.v;

import java.lang.reflect.InvocationTargetException;

public class LynxLottieView$$PropsSetter extends LynxUI$$PropsSetter {
    @Override
    public void a(LynxBaseUI lynxBaseUI, String str, v vVar) throws IllegalAccessException, InvocationTargetException {
        LynxLottieView lynxLottieView = (LynxLottieView) lynxBaseUI;
        switch (str) {
            case "playstatus":
                lynxLottieView.setPlayStatus(vVar.c(str));
                return;
            case "startframe":
                lynxLottieView.setStartFrame(vVar.a(str, 0));
                return;
            case "objectfit":
                lynxLottieView.setObjectFit(vVar.c(str));
                return;
            case "progress":
                lynxLottieView.setProgress(vVar.a(str, 0.0f));
                return;
            case "keeplastframe":
                lynxLottieView.setKeepLastFrame(vVar.a(str, true));
                return;
            case "update-rate":
                // update-rate and rate share setUpdateRate, which ignores values of zero or below.
                lynxLottieView.setUpdateRate2(vVar.a(str, 6));
                return;
            case "src-format":
                lynxLottieView.setSrcFormat(vVar.c(str));
                return;
            case "src":
                lynxLottieView.setSrc(vVar.c(str));
                return;
            case "json":
                lynxLottieView.setJson(vVar.c(str));
                return;
            // loop and the two repeat props all write the view's repeat count, so whichever is
            // applied last decides it.
            case "loop":
                lynxLottieView.setLoop(vVar.a(str, false));
                return;
            case "rate":
                lynxLottieView.setUpdateRate(vVar.a(str, 6));
                return;
            case "speed":
                lynxLottieView.setSpeed(vVar.a(str, 0.0f));
                return;
            case "end-frame":
                lynxLottieView.setEndFrame2(vVar.a(str, -1));
                return;
            // The two repeat spellings pass different literals beside the name, 0 here and -1 for
            // repetcount, though both reach setRepeat.
            case "repeat-count":
                lynxLottieView.setRepeatCount(vVar.a(str, 0));
                return;
            case "start-frame":
                lynxLottieView.setStartFrame2(vVar.a(str, 0));
                return;
            case "autoplay":
                lynxLottieView.setAutoPlay(vVar.a(str, true));
                return;
            case "repetcount":
                lynxLottieView.setRepeat(vVar.a(str, -1));
                return;
            case "endframe":
                lynxLottieView.setEndFrame(vVar.a(str, -1));
                return;
            case "src-polyfill":
                lynxLottieView.setSrcPolyfill(vVar.c(str));
                return;
            case "auto-reverse":
                lynxLottieView.setReverseMode(vVar.a(str, false));
                return;
            // Unmatched names are passed to the parent setter unchanged.
            default:
                super.a(lynxBaseUI, str, vVar);
                return;
        }
    }
}
