/*
 * Property setter that keeps every TextShadowNode property behaviour unchanged.
 */
package com.bytedance.ies.xelement.text.inlinetruncation;

import com.lynx.tasm.behavior.shadow.text.TextShadowNode$$PropsSetter;

public class LynxInlineTruncationShadowNode$$PropsSetter extends TextShadowNode$$PropsSetter {
}
