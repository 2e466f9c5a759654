/*
 * Finds the ViewPager child that shows the current page by reading the non-public position field
 * of each child's ViewPager.LayoutParams through reflection. The Field is looked up once in the
 * static initializer and made accessible; if it is missing, class initialization fails with a
 * RuntimeException. findCurrentItemView hands off to a new CurrentItemFinder, which scans children
 * in order and returns the first non-decor child whose position equals getCurrentItem, or null.
 */
package com.ss.android.ugc.tools.view.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.Field;

public class ViewPagerUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Field positionField;

    static {
        try {
            // The lookup is by field name, so it depends on the field still being called position
            // in the ViewPager library in use.
            positionField = ViewPager.LayoutParams.class.getDeclaredField("position");
            positionField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public static View findCurrentItemView(ViewPager viewPager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewPager}, null, changeQuickRedirect, true, 72086);
        if (result.isSupported) {
            return (View) result.result;
        }
        return new CurrentItemFinder().findCurrentItemView(viewPager);
    }

    public static class CurrentItemFinder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public View findCurrentItemView(ViewPager viewPager) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 72085);
            if (result.isSupported) {
                return (View) result.result;
            }
            // A null pager returns null instead of throwing.
            if (viewPager == null) {
                return null;
            }
            int currentItem = viewPager.getCurrentItem();

            // Child order need not match page order, so every child is checked until a match is
            // found.
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                //noinspection ConstantConditions
                ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();
                try {
                    // Decor children are skipped because their position does not refer to a page.
                    int position = (int) positionField.get(layoutParams);
                    if (!layoutParams.isDecor && currentItem == position) {
                        return child;
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            // Null when no page child has the current position, for example when the pager has no
            // children yet.
            return null;
        }
    }
}
