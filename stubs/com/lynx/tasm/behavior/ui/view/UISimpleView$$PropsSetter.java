// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name, on a
// container element.
package com.lynx.tasm.behavior.ui.view;

import com.lynx.tasm.behavior.ui.UIGroup$$PropsSetter;

public class UISimpleView$$PropsSetter extends UIGroup$$PropsSetter {
}
