/*
 * Sends the "select" prop of a LynxTabbarItem to setSelect and passes every other key up to the
 * UIGroup setter.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;
import com.lynx.tasm.behavior.v;

import java.lang.reflect.InvocationTargetException;

public class LynxTabbarItem$$PropsSetter extends UIGroup$$PropsSetter {
    public LynxTabbarItem$$PropsSetter() {
    }

    @Override
    public void a(LynxBaseUI lynxBaseUI, String key, v value) throws IllegalAccessException, InvocationTargetException {
        LynxTabbarItem item = (LynxTabbarItem) lynxBaseUI;
        // A key is handled here only if both the hash and equals match; anything else, including a
        // key whose hash collides, goes to super.
        if (key.hashCode() != -906021636 || !key.equals("select")) {
            super.a(lynxBaseUI, key, value);
            return;
        }
        item.setSelect(value.a(key, false));
    }
}
