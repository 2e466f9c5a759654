/*
 * Declares no members, so property setting falls entirely to the inherited
 * UISimpleView$$PropsSetter.
 */
package com.bytedance.ies.xelement.blockevent;

import com.lynx.tasm.behavior.ui.view.UISimpleView$$PropsSetter;

public class LynxBlockTouchView$$PropsSetter extends UISimpleView$$PropsSetter {
}
