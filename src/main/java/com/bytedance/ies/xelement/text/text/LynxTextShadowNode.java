package com.bytedance.ies.xelement.text.text;

import com.lynx.tasm.behavior.shadow.text.TextShadowNode;

import kotlin.Metadata;

/**
 * Layout node of the x-text element.
 */
@Metadata
public class LynxTextShadowNode extends TextShadowNode {
    public static final Companion companion = new Companion();

    @Metadata
    public static final class Companion {
        /**
         * Drops the white space at both ends of a text run; null becomes the empty text.
         */
        public final String trimText(String text) {
            return text == null ? "" : text.trim();
        }
    }
}
