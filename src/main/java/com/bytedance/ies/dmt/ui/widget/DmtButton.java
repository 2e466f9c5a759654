/*
 * AppCompat button whose constructors each run FontManager.applyFont with the XML attributes right
 * after the super constructor has built the view.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.bytedance.ies.dmt.ui.widget.util.FontManager;

/**
 * Button that applies fonts from FontManager on construction, like DmtTextView.
 */
public class DmtButton extends AppCompatButton {
    public DmtButton(Context context) {
        // Delegates with null attrs, so applyFont receives null for buttons made in code.
        this(context, null);
    }

    public DmtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.getInstance().applyFont(this, attrs);
    }

    public DmtButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontManager.getInstance().applyFont(this, attrs);
    }
}
