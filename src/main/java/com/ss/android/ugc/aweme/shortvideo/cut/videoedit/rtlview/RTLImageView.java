/*
 * Image view that translates between a start-edge x and the plain left x, so callers can position
 * it one way in both layout directions. initScreenWidth records the screen width in the
 * constructor. getStartX and setStartX mirror against that width when the layout direction is
 * right-to-left, while getLeftX and setLeftX use the plain x.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.rtlview;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.ContextUtils;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.tools.view.widget.AVAutoRTLImageView;

public class RTLImageView extends AVAutoRTLImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by initScreenWidth, once, when the view is built.
     */
    public int screenWidth;

    private void initScreenWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37476).isSupported) {
            return;
        }
        this.screenWidth = ScreenUtils.getScreenWidth(ContextUtils.unwrap(getContext()));
    }

    public float getLeftX() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37475);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : super.getX();
    }

    // In right-to-left layouts the start position is measured from the right screen edge.
    public float getStartX() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37479);
        // Example: with screenWidth 1080, x 780 and measured width 200, the start x is 1080 - 780
        // - 200 = 100.
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : ViewCompat.getLayoutDirection(this) == 1 ? ((float) this.screenWidth) - super.getX() - ((float) getMeasuredWidth()) : super.getX();
    }

    public RTLImageView(Context context) {
        super(context);
        initScreenWidth();
    }

    public void setLeftX(float x) {
        if (PatchProxy.proxy(new Object[]{new Float(x)}, this, changeQuickRedirect, false, 37477).isSupported) {
            return;
        }
        super.setX(x);
    }

    public void setStartX(float x) {
        if (PatchProxy.proxy(new Object[]{new Float(x)}, this, changeQuickRedirect, false, 37478).isSupported) {
            return;
        }
        // Inverse of getStartX: setStartX(100) with the same numbers sets x to 780; before
        // measurement the measured width is 0, so no width is subtracted.
        super.setX(ViewCompat.getLayoutDirection(this) == 1 ? ((float) this.screenWidth) - x - ((float) getMeasuredWidth()) : x);
    }
}
