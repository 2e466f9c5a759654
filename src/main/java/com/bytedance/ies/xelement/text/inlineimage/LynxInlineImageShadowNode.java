/*
 * Inline image node with no behaviour beyond FrescoInlineImageShadowNode.
 */
package com.bytedance.ies.xelement.text.inlineimage;

import com.lynx.tasm.ui.image.FrescoInlineImageShadowNode;

import kotlin.Metadata;

@Metadata
public final class LynxInlineImageShadowNode extends FrescoInlineImageShadowNode {
}
