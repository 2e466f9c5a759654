/*
 * Page transformer that shifts a page leaving to the left against its motion by a fraction of its
 * width and leaves every other page untranslated.
 */
package com.ss.android.ugc.sicily.common.ui.viewpager;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class ParallaxPageTransformer implements ViewPagerCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final float parallaxFactor;

    @Override
    public void transformPage(View view, float f) {
        if (PatchProxy.proxy(new Object[]{view, Float.valueOf(f)}, this, changeQuickRedirect, false, 49162).isSupported) {
            return;
        }
        // Every branch outside −1..0 resets translation to 0, so a view that earlier sat in that
        // band does not keep its old offset.
        if (f < -1) {
            view.setTranslationX(0.0f);
        } else if (f <= 0) {
            // With factor 0.5 and width 1000, f = −0.4 gives 200 px to the right, so the page
            // moves at half speed; f = 0 gives no shift.
            view.setTranslationX(((float) (-view.getWidth())) * f * this.parallaxFactor);
        } else if (f <= 1) {
            view.setTranslationX(0.0f);
        } else {
            view.setTranslationX(0.0f);
        }
    }

    // Default-argument constructor: bit 0 of the mask selects the default factor.
    public ParallaxPageTransformer(float f, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? 0.5f : f);
    }

    public ParallaxPageTransformer(float f) {
        this.parallaxFactor = f;
    }

    /**
     * Passes mask 1, so the factor becomes 0.5.
     */
    public ParallaxPageTransformer() {
        this(0.0f, 1, null);
    }
}
