/*
 * Lets a holder take child adapters and present itself as one PagerAdapter.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public interface PagerAdapterHost<ADAPTER extends PagerAdapter> {
    PagerAdapter asPagerAdapter();

    void setAdapters(List<? extends ADAPTER> list);
}
