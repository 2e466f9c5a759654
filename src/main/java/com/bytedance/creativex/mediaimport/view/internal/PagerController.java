/*
 * Drives a ViewPager from a list of PageItem values. setPages installs the pages with a starting
 * index, setCurrentItem moves between them, and page changes and swipe enablement are exposed as
 * RxJava streams. PageItem is an immutable value whose equality covers data, name and display
 * name.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface PagerController<DATA> {

  ViewPager getViewPager();

  Observable<Boolean> isSwipeEnabled();

  Observable<Pair<PageItem<DATA>, Integer>> getPageChanges();

  void setCurrentItem(int item);

  void setPages(List<PageItem<DATA>> filterList, int defaultIndex);

  boolean containsItem(DATA page);

  final class PageItem<DATA> {
    public final DATA data;
    public final String name;
    public final String displayName;

    public PageItem(DATA data, String name, String displayName) {
      this.data = data;
      this.name = name;
      this.displayName = displayName;
    }

    // displayName defaults to name
    public PageItem(DATA data, String name, String displayName, int defaultMask, DefaultConstructorMarker marker) {
      // Mask bit 4 marks displayName as omitted and copies name into it, and the marker argument
      // is ignored. For example, mask 4 with the name "Video" gives the display name "Video".
      this(data, name, (defaultMask & 4) != 0 ? name : displayName);
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PageItem) {
          PageItem page = (PageItem) other;
          if (Intrinsics.areEqual(data, page.data) && Intrinsics.areEqual(name, page.name) && Intrinsics.areEqual(displayName, page.displayName)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      // Combines data, name and displayName in that order with the multiplier 31, counting null
      // fields as 0, so it agrees with equals.
      int result = data != null ? data.hashCode() : 0;
      result = result * 31 + (name != null ? name.hashCode() : 0);
      result = result * 31 + (displayName != null ? displayName.hashCode() : 0);

      return result;
    }

    public String toString() {
      return "Page(data=" + data + ", name=" + this.name + ", displayName=" + this.displayName + ")";
    }
  }
}
