/*
 * Joins both pager transformer interfaces so one transformer can serve a ViewPager or a
 * ViewPager2.
 */
package com.ss.android.ugc.sicily.common.ui.viewpager;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Metadata;

@Metadata
public interface ViewPagerCallback extends ViewPager.PageTransformer, ViewPager2.PageTransformer {
}
