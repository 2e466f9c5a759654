// Stand-in for the Lynx engine (the Lynx renderer is not served): sets a page property, by name, on a
// node of class InlineTextShadowNode.
package com.lynx.tasm.behavior.shadow.text;

public class InlineTextShadowNode$$PropsSetter extends BaseTextShadowNode$$PropsSetter {
}
