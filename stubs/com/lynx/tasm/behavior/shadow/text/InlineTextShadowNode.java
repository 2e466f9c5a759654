// Stand-in for the Lynx engine (the Lynx renderer is not served): a styled run of text nested in a text
// element.
package com.lynx.tasm.behavior.shadow.text;

public class InlineTextShadowNode extends BaseTextShadowNode {
}
