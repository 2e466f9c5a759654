/*
 * A receiver for border-width and border-color values, passed as the raw strings taken from a
 * style.
 */
package com.bytedance.ies.xelement.pickview.style;

import kotlin.Metadata;

@Metadata
public interface BorderStyleListener {
    void setBorderWidth(String value);

    void setBorderColor(String value);
}
