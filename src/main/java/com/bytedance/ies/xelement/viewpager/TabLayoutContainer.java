package com.bytedance.ies.xelement.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * The paged content that FoldLayout shows under its app bar. Its tab layout lives in the app bar:
 * FoldLayout takes it from getMTabLayout, and hears of a new one through the update listener.
 */
public class TabLayoutContainer extends FrameLayout {
    public TabLayout mTabLayout;
    public TabLayoutUpdateListener tabLayoutUpdateListener;

    public interface TabLayoutUpdateListener {
        void onTabLayoutUpdated(TabLayout tabLayout, boolean tabbarDragEnabled);
    }

    public TabLayoutContainer(Context context) {
        super(context);
    }

    public TabLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final TabLayout getMTabLayout() {
        return this.mTabLayout;
    }

    public final void setTabLayoutUpdateListener$x_element_fold_view_newelement(TabLayoutUpdateListener listener) {
        this.tabLayoutUpdateListener = listener;
    }

    public void bindTabLayout(TabLayout tabLayout) {
        this.mTabLayout = tabLayout;
    }
}
