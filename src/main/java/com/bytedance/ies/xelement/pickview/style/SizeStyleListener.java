/*
 * A receiver for height and foreground values, passed as the raw strings taken from a style.
 */
package com.bytedance.ies.xelement.pickview.style;

import kotlin.Metadata;

@Metadata
public interface SizeStyleListener {
    void setHeight(String height);

    void setForeground(String foreground);
}
