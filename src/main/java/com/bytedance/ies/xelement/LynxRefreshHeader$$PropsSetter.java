/*
 * Declares no setters, so every property uses the inherited UIGroup handling.
 */
package com.bytedance.ies.xelement;

import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;

public class LynxRefreshHeader$$PropsSetter extends UIGroup$$PropsSetter {
}
