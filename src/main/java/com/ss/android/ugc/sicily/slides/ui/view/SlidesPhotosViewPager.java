/*
 * An SSViewPager subclass, cast as the photo pager in both slide layouts, that adds only
 * constructors.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.ies.uikit.viewpager.SSViewPager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlidesPhotosViewPager extends SSViewPager {
    public SlidesPhotosViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 replaces the attribute set with null, and the
     * one-argument constructor passes 2.
     */
    public SlidesPhotosViewPager(Context context, AttributeSet attributeSet, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }

    public SlidesPhotosViewPager(Context context) {
        this(context, null, 2, null);
    }
}
