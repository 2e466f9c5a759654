/*
 * Turns ViewPager scroll-state changes into a Boolean stream that fires when a user drag comes to
 * rest on either end page. The listener registered in the constructor compares the previous and
 * new scroll states, and emitSettled pushes the result into a PublishSubject that getEnabled
 * exposes.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.view.internal.EnabledObservable;

import kotlin.Metadata;

@Metadata
public final class PageChangeNotifier implements EnabledObservable {
    public final PublishSubject<Boolean> pageSubject;

    public PageChangeNotifier(final ViewPager viewPager) {
        this.pageSubject = PublishSubject.create();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Previous scroll state; it starts at 0, the idle state, and is updated only while the
            // pager has an adapter.
            public int lastState;

            // A drag that settles on the first page emits true, on the last page false
            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    int itemCount = adapter.getCount();
                    int currentItem = viewPager.getCurrentItem();
                    // State 1 is dragging and 0 is idle, so only a finger drag that comes to rest
                    // counts. With a single page, position 0 hits this first branch and emits
                    // true.
                    if (this.lastState == 1 && state == 0 && currentItem == 0) {
                        PageChangeNotifier.this.emitSettled(true);
                    } else if (this.lastState == 1 && state == 0 && currentItem == itemCount - 1) {
                        PageChangeNotifier.this.emitSettled(false);
                    }
                    this.lastState = state;
                }
            }
        });
    }

    public final void emitSettled(boolean isLeftEdge) {
        this.pageSubject.onNext(Boolean.valueOf(isLeftEdge));
    }

    @Override
    public Observable<Boolean> getEnabled() {
        // hide() keeps subscribers from casting back to the subject and calling onNext on it.
        return this.pageSubject.hide();
    }
}
