/*
 * Declares a mutable list of DATA that supports insertion, removal by item or by index, index
 * lookup, filtering by media category, and views of the selected and visible items.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;

import java.util.List;

public interface ListDataHolder<DATA> {

  List<DATA> getAll();

  List<DATA> getByFilter(LocalMediaCategory.CategoryType filter);

  void insert(DATA data, int index);

  boolean remove(DATA item);

  int indexOf(DATA data);

  DATA removeAt(int index);

  List<DATA> getSelected();

  List<DATA> getVisible();

  /**
   * Default-argument bridge for {@link #insert}: index falls back to -1.
   */
  final class DefaultImpls {
    /**
     * Only bit value 2 of defaultMask, which stands for the index argument, is checked. Other bits
     * leave index as given, so mask 1 keeps insert(x, 5) unchanged while mask 2 turns it into
     * insert(x, -1). A non-null superMarker throws UnsupportedOperationException before the holder
     * is called.
     */
    public static <DATA> void insert(ListDataHolder<DATA> holder, DATA data, int index, int defaultMask, Object superMarker) {
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: add");
      } else {
        if ((defaultMask & 2) != 0) {
          index = -1;
        }

        holder.insert(data, index);
      }
    }
  }
}
