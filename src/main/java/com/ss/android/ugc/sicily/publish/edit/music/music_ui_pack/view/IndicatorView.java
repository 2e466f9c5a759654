/*
 * A PagerIndicator subclass that adds nothing of its own. Its shorter constructors pass null
 * attributes and a zero default style down to the superclass constructor.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.util.AttributeSet;

public class IndicatorView extends PagerIndicator {

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
