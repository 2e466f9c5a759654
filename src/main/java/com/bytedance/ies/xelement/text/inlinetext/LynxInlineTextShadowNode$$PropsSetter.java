/*
 * Property setter for LynxInlineTextShadowNode that intercepts only the no-trim property and reads
 * it as a boolean into setNoTrim. Every other name goes to the parent setter.
 */
package com.bytedance.ies.xelement.text.inlinetext;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.InlineTextShadowNode$$PropsSetter;
import com.lynx.tasm.behavior.v;

public class LynxInlineTextShadowNode$$PropsSetter extends InlineTextShadowNode$$PropsSetter {
    @Override // com.lynx.tasm.behavior.shadow.text.InlineTextShadowNode$$PropsSetter
    public void a(ShadowNode shadowNode, String str, v vVar) {
        LynxInlineTextShadowNode textNode = (LynxInlineTextShadowNode) shadowNode;
        // The hash comparison is a quick filter before the exact string match.
        if (str.hashCode() != 2064119982 || !str.equals("no-trim")) {
            super.a(shadowNode, str, vVar);
            return;
        }
        textNode.setNoTrim(vVar.a(str, true));
    }
}
