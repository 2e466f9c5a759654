/*
 * Base invoker that casts the incoming UI to LynxUI and forwards it, with the method name, map and
 * callback, to dispatchUiMethod. That hook does nothing here; subclasses override it to perform
 * the call.
 */
package com.bytedance.ies.bullet.lynx_adapter_impl;

import android.view.View;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.Metadata;

@Metadata
public class LynxUIMethodInvokerProxy implements com.lynx.tasm.behavior.utils.a_2 {
    @Override
    public void invoke(LynxBaseUI lynxBaseUI, String method, ReadableMap readableMap, Callback callback) {
        // The cast throws ClassCastException for a LynxBaseUI that is not a LynxUI.
        dispatchUiMethod((LynxUI) lynxBaseUI, method, readableMap, callback);
    }

    public void dispatchUiMethod(LynxUI<? extends View> lynxUI, String method, ReadableMap readableMap, Callback callback) {
    }
}
