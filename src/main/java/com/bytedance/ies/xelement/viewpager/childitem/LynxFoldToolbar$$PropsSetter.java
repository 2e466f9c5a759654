/*
 * Declares no setter of its own, so every fold toolbar prop is handled by the inherited UIGroup
 * setter.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;

public class LynxFoldToolbar$$PropsSetter extends UIGroup$$PropsSetter {
    public LynxFoldToolbar$$PropsSetter() {
    }
}
