/*
 * Empty props setter for LynxTextUI; property handling comes from UIText$$PropsSetter.
 */
package com.bytedance.ies.xelement.text.text;

import com.lynx.tasm.behavior.ui.text.UIText$$PropsSetter;

public class LynxTextUI$$PropsSetter extends UIText$$PropsSetter {
}
