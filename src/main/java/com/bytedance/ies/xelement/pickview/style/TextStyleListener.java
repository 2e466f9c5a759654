/*
 * A receiver for font-size, color and font-weight values, passed as the raw strings taken from a
 * style.
 */
package com.bytedance.ies.xelement.pickview.style;

import kotlin.Metadata;

@Metadata
public interface TextStyleListener {
    void setFontSize(String fontSize);

    void setColor(String color);

    void setFontWeight(String weight);
}
