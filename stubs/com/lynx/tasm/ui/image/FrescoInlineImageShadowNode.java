// Stand-in for the Lynx engine (the Lynx renderer is not served): an image inside a text element,
// loaded through Fresco, from the address given as src.
package com.lynx.tasm.ui.image;

import com.lynx.tasm.behavior.shadow.ShadowNode;

public class FrescoInlineImageShadowNode extends ShadowNode {
    public String src;

    public void setSource(String src) {
        this.src = src;
        e();
    }
}
