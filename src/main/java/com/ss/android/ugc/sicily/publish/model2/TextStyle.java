/*
 * Mutable holder of an int type code and five float text measurements.
 */
package com.ss.android.ugc.sicily.publish.model2;

import kotlin.Metadata;

@Metadata
public final class TextStyle {
    public int type;
    public float textSize;

    public float subtitleSize;

    public float headingSize;

    public float captionSize;

    public float spacing;

    public TextStyle(int type, float textSize, float subtitleSize, float headingSize, float captionSize, float spacing) {
        this.type = type;
        this.textSize = textSize;
        this.subtitleSize = subtitleSize;
        this.headingSize = headingSize;
        this.captionSize = captionSize;
        this.spacing = spacing;
    }

    /**
     * Defaults are type 0, text 15, subtitle 13, heading 18, caption 12 and spacing 4; this class
     * fixes no unit.
     */
    public TextStyle() {
        this(0, 15.0f, 13.0f, 18.0f, 12f, 4f);
    }

}
