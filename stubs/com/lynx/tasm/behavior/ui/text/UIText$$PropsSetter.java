// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name, on a
// text element.
package com.lynx.tasm.behavior.ui.text;

import com.lynx.tasm.behavior.ui.LynxUI$$PropsSetter;

public class UIText$$PropsSetter extends LynxUI$$PropsSetter {
}
