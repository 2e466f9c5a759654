// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name,
// on an inline image node; src sets its address.
package com.lynx.tasm.ui.image;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode$$PropsSetter;
import com.lynx.tasm.behavior.v;

public class FrescoInlineImageShadowNode$$PropsSetter extends ShadowNode$$PropsSetter {
    @Override
    public void a(ShadowNode node, String name, v props) {
        if ("src".equals(name)) {
            ((FrescoInlineImageShadowNode) node).setSource(props.c(name));
        }
        super.a(node, name, props);
    }
}
