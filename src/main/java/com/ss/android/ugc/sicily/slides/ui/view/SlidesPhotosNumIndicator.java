/*
 * Shows a current-page number and a total count in two text views for a pager. The owning layout
 * sets both through updateCounts. Once the indicator is registered as a page listener, each
 * selection rewrites only the current number as a 1-based value, and scroll callbacks change
 * nothing.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.slides.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlidesPhotosNumIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SimpleTextView currentIndexText;
    public final SimpleTextView totalCountText;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 67808).isSupported) {
            return;
        }
        // The pager counts pages from 0, so page 0 shows as 1 and page 3 shows as 4.
        currentIndexText.setText(String.valueOf(i + 1));
    }

    /**
     * Both values are shown exactly as given, so currentIndex must already be 1-based. Neither
     * value is checked against the other.
     */
    public final void updateCounts(int totalCount, int currentIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(totalCount), new Integer(currentIndex)}, this, changeQuickRedirect, false, 67807).isSupported) {
            return;
        }
        totalCountText.setText(String.valueOf(totalCount));
        currentIndexText.setText(String.valueOf(currentIndex));
    }

    /**
     * Inflates its own layout into this view. The two ids must exist there as SimpleTextView.
     */
    public SlidesPhotosNumIndicator(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.layout_slides_text_num_indicator, this, true);
        this.currentIndexText = (SimpleTextView) findViewById(R.id.tv_current_index);
        this.totalCountText = (SimpleTextView) findViewById(R.id.tv_total_count);
    }

    /**
     * Static Kotlin default-argument bridge: when mask bit 2 is set, the passed currentIndex is
     * ignored and 1 is used instead, so (4, 0, 2) shows 1 of 4.
     */
    public static void updateCounts$default(SlidesPhotosNumIndicator slidesPhotosNumIndicator, int totalCount, int currentIndex, int defaultsMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{slidesPhotosNumIndicator, new Integer(totalCount), new Integer(currentIndex), new Integer(defaultsMask), marker}, null, changeQuickRedirect, true, 67806).isSupported) {
            return;
        }
        if ((defaultsMask & 2) != 0) {
            currentIndex = 1;
        }
        slidesPhotosNumIndicator.updateCounts(totalCount, currentIndex);
    }

    /**
     * Mask bit 2 nulls the attribute set and bit 4 zeroes the style. The shorter constructors pass
     * 4 and 6.
     */
    public SlidesPhotosNumIndicator(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public SlidesPhotosNumIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SlidesPhotosNumIndicator(Context context) {
        this(context, null, 0, 6, null);
    }
}
