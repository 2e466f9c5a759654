// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name,
// on an element; the engine keeps one such setter per element class.
package com.lynx.tasm.behavior.ui;

import com.lynx.tasm.behavior.v;

import java.lang.reflect.InvocationTargetException;

public class LynxBaseUI$$PropsSetter {
    public void a(LynxBaseUI ui, String name, v props) throws IllegalAccessException, InvocationTargetException {
        if ("overflow".equals(name)) {
            ui.setOverflow("visible".equals(props.c(name)) ? 1 : 0);
        }
    }
}
