/*
 * LinearLayout that translates between a start-edge x and the plain left x, mirroring against the
 * screen width in right-to-left layouts, so callers can place it the same way in both directions.
 * Each of the three constructors records the screen width through initScreenWidth. getLeftX and
 * setLeftX leave x unmirrored.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.rtlview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.ContextUtils;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;

public class RTLLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once at construction from the unwrapped context; getStartX and setStartX both
     * subtract from it.
     */
    public int screenWidth;

    private void initScreenWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37481).isSupported) {
            return;
        }
        this.screenWidth = ScreenUtils.getScreenWidth(ContextUtils.unwrap(getContext()));
    }

    public float getLeftX() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37480);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : super.getX();
    }

    // In right-to-left layouts the start position is measured from the right screen edge.
    public float getStartX() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37484);
        // Example: screenWidth 720, x 500 and measured width 120 give a start x of 720 - 500 - 120
        // = 100; in left-to-right layouts the start x is x itself.
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : ViewCompat.getLayoutDirection(this) == 1 ? ((float) this.screenWidth) - super.getX() - ((float) getMeasuredWidth()) : super.getX();
    }

    public RTLLinearLayout(Context context) {
        super(context);
        initScreenWidth();
    }

    public void setLeftX(float x) {
        if (PatchProxy.proxy(new Object[]{new Float(x)}, this, changeQuickRedirect, false, 37482).isSupported) {
            return;
        }
        super.setX(x);
    }

    public void setStartX(float x) {
        if (PatchProxy.proxy(new Object[]{new Float(x)}, this, changeQuickRedirect, false, 37483).isSupported) {
            return;
        }
        // Mirrors the requested start: setStartX(100) with those numbers places x at 500, so
        // getStartX reads back 100 as long as the measured width and screen width are unchanged.
        if (ViewCompat.getLayoutDirection(this) == 1) {
            super.setX(((float) this.screenWidth) - x - ((float) getMeasuredWidth()));
            return;
        }
        super.setX(x);
    }

    public RTLLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScreenWidth();
    }

    public RTLLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initScreenWidth();
    }
}
