/*
 * Controls a ViewPager for a subclass-supplied list of page items and adapter. It can jump to the
 * page whose data equals a given item, ignoring positions at or beyond the adapter's count. A
 * swipe-enabled stream comes from a helper built lazily on first use by the overridable
 * createHelper.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.view.internal.EnabledObservable;
import com.bytedance.creativex.mediaimport.view.internal.PagerController;
import com.bytedance.creativex.mediaimport.view.internal.pager.PageChangeNotifier;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class MediaPagerController<DATA> implements PagerController<DATA> {
  public final ViewPager pager;

  /**
   * Built on first access to getHelper(), not in the constructor, so an override of createHelper
   * runs after the subclass has been constructed.
   */
  public final Lazy lazyHelper;

  public abstract List<PageItem<DATA>> getItems();

  public abstract PagerAdapter getAdapter();

  public PageChangeNotifier createHelper(ViewPager pager) {
    return new PageChangeNotifier(pager);
  }

  private EnabledObservable getHelper() {
    return (EnabledObservable) lazyHelper.getValue();
  }

  @Override
  public void setCurrentItem(int position) {
    // Jumps without a smooth scroll.
    setPage(position, false);
  }

  @Override
  public ViewPager getViewPager() {
    return pager;
  }

  @Override
  public Observable<Boolean> isSwipeEnabled() {
    return getHelper().getEnabled();
  }

  public MediaPagerController(ViewPager pager) {
    this.pager = pager;
    this.lazyHelper = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
      @Override
      public Object invoke() {
        return createPagerHelper();
      }

      PageChangeNotifier createPagerHelper() {
        MediaPagerController<DATA> outer = MediaPagerController.this;
        return outer.createHelper(outer.pager);
      }
    });
  }

  @Override
  public boolean containsItem(DATA item) {
    // Linear scan using null-safe equality, stopping at the first match. For example, with pages
    // [a, b, c] and item b the index is 1, so page 1 is shown and true is returned; an item not
    // found gives -1 and false.
    Iterator<PageItem<DATA>> it = getItems().iterator();
    int index = 0;
    while (true) {
      if (!it.hasNext()) {
        index = -1;
        break;
      }
      PageItem<DATA> element = it.next();
      if (Intrinsics.areEqual(element.data, item)) {
        break;
      }
      index++;
    }

    Integer finalIndex = index;
    if (finalIndex < 0) {
      return false;
    }
    setCurrentItem(finalIndex);
    return true;
  }

  public final void setPage(int position, boolean smoothScroll) {
    // Positions at or beyond the adapter's count are ignored, so no change is made for a page that
    // does not exist yet.
    if (position < getAdapter().getCount()) {
      pager.setCurrentItem(position, smoothScroll);
    }
  }
}
