package com.ss.android.ugc.tools.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that can leave its tabs to the caller: with setDefaultAddTab(false), linking a pager
 * adds no tab per page. Tabs added later get the margin set by setTabMargin on both sides.
 */
public class StyleTabLayout extends TabLayout {
    private boolean defaultAddTab = true;
    private int tabMargin;

    public StyleTabLayout(Context context) {
        super(context);
    }

    public StyleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultAddTab(boolean defaultAddTab) {
        this.defaultAddTab = defaultAddTab;
    }

    public void setTabMargin(int tabMargin) {
        this.tabMargin = tabMargin;
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager, defaultAddTab);
        // The pager stays linked for page changes; only the tabs made from its pages are dropped.
        if (!defaultAddTab) {
            removeAllTabs();
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        ViewGroup.LayoutParams params = tab.view.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).leftMargin = tabMargin;
            ((MarginLayoutParams) params).rightMargin = tabMargin;
            tab.view.setLayoutParams(params);
        }
    }
}
