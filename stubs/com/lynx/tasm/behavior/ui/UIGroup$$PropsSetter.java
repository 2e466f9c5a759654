// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name, on an
// element of class UIGroup (those of LynxUI).
package com.lynx.tasm.behavior.ui;

public class UIGroup$$PropsSetter extends LynxUI$$PropsSetter {
}
