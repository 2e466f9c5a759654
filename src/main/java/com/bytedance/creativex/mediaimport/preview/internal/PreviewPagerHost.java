/*
 * Exposes a ViewPager PagerAdapter and a setter for the list of items shown.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface PreviewPagerHost<DATA> {
    PagerAdapter getAdapter();

    void setData(List<? extends DATA> list);
}
