// Stand-in for the Lynx engine (the Lynx renderer is not served): how the engine makes one kind of
// element, named by its tag: its UI (a(j)), a flattened UI (b(j)), its layout node (a()) and a
// native object (b()). flatten tells whether the element may be drawn flattened.
package com.lynx.tasm.behavior;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;

public abstract class a_2 {
    public final String name;
    public final boolean flatten;

    public a_2(String name) {
        this(name, false);
    }

    public a_2(String name, boolean flatten) {
        this.name = name;
        this.flatten = flatten;
    }

    public LynxUI<?> a(j context) {
        throw new UnsupportedOperationException("The element " + name + " has no UI");
    }

    public LynxFlattenUI b(j context) {
        throw new UnsupportedOperationException("The element " + name + " has no flattened UI");
    }

    public ShadowNode a() {
        return null;
    }

    public com.lynx.tasm.a_2 b() {
        return null;
    }
}
