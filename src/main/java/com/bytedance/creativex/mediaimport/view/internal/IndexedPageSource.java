/*
 * Adds a lookup of one item's index to a loadable LiveData list source.
 */
package com.bytedance.creativex.mediaimport.view.internal;

public interface IndexedPageSource<DATA> extends ListStateSource<DATA> {

  int indexOf(DATA data);
}
