/*
 * AppCompat edit text whose constructors each call FontManager.applyFont with the XML attributes
 * once the super constructor has finished building the view.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bytedance.ies.dmt.ui.widget.util.FontManager;

/**
 * Edit text that applies fonts from FontManager on construction, like DmtTextView.
 */
public class DmtEditText extends AppCompatEditText {
    public DmtEditText(Context context) {
        // Delegates with null attrs, so applyFont gets null for fields created in code.
        this(context, null);
    }

    public DmtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.getInstance().applyFont(this, attrs);
    }

    public DmtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontManager.getInstance().applyFont(this, attrs);
    }
}
