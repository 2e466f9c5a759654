/*
 * Property setter that handles every property exactly as its parent does.
 */
package com.bytedance.ies.xelement.text.inlineimage;

import com.lynx.tasm.ui.image.FrescoInlineImageShadowNode$$PropsSetter;

public class LynxInlineImageShadowNode$$PropsSetter extends FrescoInlineImageShadowNode$$PropsSetter {
}
