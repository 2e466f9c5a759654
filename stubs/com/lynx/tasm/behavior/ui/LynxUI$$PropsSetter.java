// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name, on an
// element of class LynxUI (those of LynxBaseUI).
package com.lynx.tasm.behavior.ui;

public class LynxUI$$PropsSetter extends LynxBaseUI$$PropsSetter {
}
