/*
 * Drives a ViewPager of preview pages and publishes its events as observables. setPages() copies
 * the page list and hands it to the pager host, which the subclass's getHelper() creates lazily.
 * It then reattaches the host's adapter so the pager rebuilds its pages. A listener registered in
 * the constructor turns page selections into (item, position) pairs on pageSubject and
 * scroll-state values on pageIndexSubject. setAlpha() tints the pager background black at the
 * given opacity.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base;

import android.graphics.Color;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewAlphaView;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewPagerHost;
import com.bytedance.creativex.mediaimport.view.internal.PagerController;
import com.bytedance.creativex.mediaimport.view.internal.base.MediaPagerController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class PreviewPager<DATA> extends MediaPagerController<DATA> implements PreviewAlphaView<DATA> {
    /**
     * The pager's own copy of the pages. setPages replaces its contents, and the listener resolves
     * selected positions against it.
     */
    public final List<PagerController.PageItem<DATA>> pages = new ArrayList<>();
    public final PublishSubject<Pair<PagerController.PageItem<DATA>, Integer>> pageSubject = PublishSubject.create();
    public final PublishSubject<Integer> pageIndexSubject = PublishSubject.create();
    /**
     * Holds the host from getHelper(), created on first use so the abstract method is not called
     * while this constructor runs.
     */
    public final Lazy adapterLazy;
    public final ViewPager.SimpleOnPageChangeListener pageChangeListener;

    @Override
    public List<PagerController.PageItem<DATA>> getItems() {
        return this.pages;
    }

    @Override
    public Observable<Integer> getAlphaObservable() {
        return this.pageIndexSubject.hide();
    }

    @Override
    public Observable<Pair<PagerController.PageItem<DATA>, Integer>> getPageChanges() {
        return this.pageSubject.hide();
    }

    @Override
    public PagerAdapter getAdapter() {
        return this.getPagerHost().getAdapter();
    }

    @Override
    public void setAlpha(float alpha) {
        // Example: alpha 0.5 gives 127, so the background becomes argb(127, 0, 0, 0). A negative
        // alpha is clamped to 0.
        int alphaInt = (int)(alpha * 255);
        this.getViewPager().setBackgroundColor(Color.argb(Math.max(0, alphaInt), 0, 0, 0));
    }

    @Override
    public void setPages(List<PagerController.PageItem<DATA>> pages, int index) {
        this.pages.clear();
        this.pages.addAll(pages);
        // The host receives the pager's own list, not the caller's, and is filled before the
        // adapter is reattached.
        this.getPagerHost().setData(this.pages);
        if (this.pager.getAdapter() != null) {
            this.pager.setAdapter(null);
        }

        this.pager.setAdapter(this.getAdapter());
        // A positive index moves the pager, which reports onPageSelected to the listener when the
        // page changes. A negative index neither moves the pager nor emits.
        if (index > 0) {
            this.pager.setCurrentItem(index);
        }
        else if (index == 0) {
            // Selecting page 0 raises no page-selected callback, so emit it by hand.
            this.pageChangeListener.onPageSelected(0);
        }
    }

    public abstract PreviewPagerHost<PagerController.PageItem<DATA>> getHelper();

    private final PreviewPagerHost<PagerController.PageItem<DATA>> getPagerHost() {
        return (PreviewPagerHost<PagerController.PageItem<DATA>>)this.adapterLazy.getValue();
    }

    public PreviewPager(ViewPager pager) {
        super(pager);
        @Metadata
        final class PagerHostInitializer extends Lambda implements Function0 {
            public final PreviewPagerHost<PagerController.PageItem<DATA>> getHelper() {
                return PreviewPager.this.getHelper();
            }

            @Override
            public Object invoke() {
                return this.getHelper();
            }

            public PagerHostInitializer() {
                super(0);
            }
        }
        this.adapterLazy = LazyKt.lazy(new PagerHostInitializer());
        this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int page) {
                // Forwards the value ViewPager passes here, its scroll state, to the stream that
                // getAlphaObservable() exposes.
                PreviewPager.this.pageIndexSubject.onNext(page);
            }

            @Override
            public void onPageSelected(int position) {
                // getOrNull returns null for a position outside pages, for example a selection
                // before setPages has filled the list, and in that case nothing is emitted.
                PagerController.PageItem<DATA> item = CollectionsKt.getOrNull(PreviewPager.this.pages, position);
                if (item != null) {
                    PreviewPager.this.pageSubject.onNext(TuplesKt.to(item, position));
                }
            }
        };
        // Registered in the constructor, so events can arrive before any setPages call.
        // onPageSelected emits nothing until pages holds that position.
        pager.addOnPageChangeListener(this.pageChangeListener);
    }
}
