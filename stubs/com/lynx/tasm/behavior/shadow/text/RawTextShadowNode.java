// Stand-in for the Lynx engine (the Lynx renderer is not served): a run of plain text (a) inside a text
// element.
package com.lynx.tasm.behavior.shadow.text;

import com.lynx.tasm.behavior.shadow.ShadowNode;

public class RawTextShadowNode extends ShadowNode {
    public String a = "";

    public void setText(String text) {
        this.a = text != null ? text : "";
        e();
    }
}
