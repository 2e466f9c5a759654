/*
 * Text view that applies a typeface from its XML attributes when it is built and keeps exceptions
 * from a few framework callbacks out of the caller. Each override first calls PatchProxy.proxy
 * with its own numeric key. When the result reports isSupported, that result is returned or the
 * body is skipped; otherwise the normal body runs. The accessibility and long-click overrides
 * catch any Exception from the superclass and turn it into a null node or a false result.
 * onVisibilityChanged catches only NullPointerException and prints it.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.view.style.TextStyleUtils;

public class AVTextView extends AppCompatTextView {
    /**
     * Static and shared by all instances; every guarded call below passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AVTextView(Context context) {
        // Goes through the two-argument constructor, so a null attribute set still reaches
        // applyStyleAttributes.
        this(context, null);
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64881);
        if (proxy.isSupported) {
            return (AccessibilityNodeInfo) proxy.result;
        }
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean performLongClick() {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64880);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // An exception from the framework leaves z at false, so a failed long click reports as
            // not handled.
            z = super.performLongClick();
        } catch (Exception e) {
            CharSequence text = getText();
        }
        return z;
    }

    public void ignoreText(CharSequence charSequence) {
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64883);
        // For a view showing Hi, the result is the superclass string followed by ", text: Hi".
        return proxy.isSupported ? (String) proxy.result : super.toString() + ", text: " + getText();
    }

    public AVTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs after super returns, so the view is fully built before its typeface is changed.
        applyStyleAttributes(attributeSet);
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 64882).isSupported) {
            try {
                super.onVisibilityChanged(view, i);
            } catch (NullPointerException e) {
                // Only NullPointerException is caught here; any other exception still propagates.
                e.printStackTrace();
            }
        }
    }

    public void applyStyleAttributes(AttributeSet attributeSet) {
        if (!PatchProxy.proxy(new Object[]{attributeSet}, this, changeQuickRedirect, false, 64884).isSupported) {
            TextStyleUtils.applyTypefaceFromAttrs(this, attributeSet, true);
        }
    }

    public AVTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyStyleAttributes(attributeSet);
    }
}
