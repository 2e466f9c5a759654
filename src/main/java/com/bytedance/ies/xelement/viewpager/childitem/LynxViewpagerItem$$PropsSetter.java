/*
 * Sends the "tag" prop of a LynxViewpagerItem to setTag, which also notifies the item's listener,
 * and passes every other key to the UIGroup setter.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;
import com.lynx.tasm.behavior.v;

import java.lang.reflect.InvocationTargetException;

public class LynxViewpagerItem$$PropsSetter extends UIGroup$$PropsSetter {
    public LynxViewpagerItem$$PropsSetter() {
    }

    @Override
    public void a(LynxBaseUI lynxBaseUI, String key, v value) throws IllegalAccessException, InvocationTargetException {
        LynxViewpagerItem item = (LynxViewpagerItem) lynxBaseUI;
        // Both the hash and equals have to match "tag"; any other key, a colliding one included,
        // goes to super.
        if (key.hashCode() != 114586 || !key.equals("tag")) {
            super.a(lynxBaseUI, key, value);
        } else {
            item.setTag(value.c(key));
        }
    }
}
