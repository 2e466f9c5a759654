// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name,
// on a layout node; the engine keeps one such setter per node class.
package com.lynx.tasm.behavior.shadow;

import com.lynx.tasm.behavior.v;

public class ShadowNode$$PropsSetter {
    public void a(ShadowNode node, String name, v props) {
        node.e();
    }
}
