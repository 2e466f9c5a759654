/*
 * Starts building the page that a swipe is bringing into view before the swipe settles, using an
 * AttachablePagerAdapter. setAdapter caches the adapter only when it has that type, and
 * onPageScrolled reads that cache to pick the incoming page.
 */
package com.bytedance.creativex.mediaimport.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager {
    public AttachablePagerAdapter<?> adapter;

    public LazyViewPager(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type clears the cache, so onPageScrolled then skips preloading.
        if (adapter instanceof AttachablePagerAdapter<?>) {
            this.adapter = (AttachablePagerAdapter<?>) adapter;
        } else {
            this.adapter = null;
        }
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Creates the page once it has scrolled at least a tenth into view.
    private void preloadPage(int position, float positionOffset) {
        if (positionOffset >= 0.1f && adapter.hasItem(position)) {
            adapter.startUpdate(this);
            adapter.createItem(this, position);
            adapter.finishUpdate(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter != null) {
            // When position equals the current item, the next page is entering and offset is its
            // visible share. A lower position means the previous page is entering, visible by 1 -
            // offset; for example, offset 0.95 gives 0.05, which is under the 0.1 threshold.
            if (getCurrentItem() == position) {
                preloadPage(position + 1, positionOffset);
            } else if (getCurrentItem() > position) {
                preloadPage(position, 1.0f - positionOffset);
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
