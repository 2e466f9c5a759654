/*
 * A text view that applies a font through the FontManager singleton, both from the layout
 * attributes passed to its constructors and when setFontType is called. It also wraps several
 * framework callbacks in try/catch, so an exception thrown inside them is absorbed instead of
 * escaping, and its toString adds the current text for logging.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.ies.dmt.ui.widget.util.FontManager;

public class DmtTextView extends AppCompatTextView {
    public DmtTextView(Context context) {
        this(context, null);
    }

    /**
     * Hook for subclasses; does nothing by default.
     *
     * @param text text
     */
    public void onTextSet(CharSequence text) {
    }

    /**
     * Called from the attribute-taking constructors. A view built with the one-argument
     * constructor reaches this with null attrs, and FontManager decides what that means.
     */
    public void applyAttributes(AttributeSet attrs) {
        FontManager.getInstance().applyFont(this, attrs);
    }

    /**
     * Sets a custom font type.
     * @param font font type
     */
    public void setFontType(final String font) {
        FontManager.getInstance().setFontType(this, font);
    }

    public DmtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public DmtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * A NullPointerException from the superclass is printed and dropped, so the visibility change
     * still finishes without crashing.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        try {
            super.onVisibilityChanged(changedView, visibility);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * On any exception this returns null instead of a node, and the stack trace is printed.
     */
    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * If the superclass throws, the long click is reported as not handled by returning false.
     */
    @Override
    public boolean performLongClick() {
        try {
            return super.performLongClick();
        } catch (Exception ex) {
            getText();
            return false;
        }
    }

    @Override
    public String toString() {
        return super.toString() + ", text: " + getText();
    }
}
