// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name, on a
// plain view element.
package com.lynx.tasm.behavior.ui.view;

public class UIView$$PropsSetter extends UISimpleView$$PropsSetter {
}
