// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name,
// on a text node; font-size sets the node's font size.
package com.lynx.tasm.behavior.shadow.text;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode$$PropsSetter;
import com.lynx.tasm.behavior.v;

public class BaseTextShadowNode$$PropsSetter extends ShadowNode$$PropsSetter {
    @Override
    public void a(ShadowNode node, String name, v props) {
        if ("font-size".equals(name)) {
            ((BaseTextShadowNode) node).n_3.k = props.a(name, Float.NaN);
        }
        super.a(node, name, props);
    }
}
