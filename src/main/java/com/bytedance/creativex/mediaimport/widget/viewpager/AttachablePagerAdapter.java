/*
 * Base pager adapter whose subclasses build page items through createItem; hasItem checks the
 * items SparseArray for a non-null entry, and setPrimaryItem keeps the built item in current.
 */
package com.bytedance.creativex.mediaimport.widget.viewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class AttachablePagerAdapter<T> extends PagerAdapter {

    public SparseArray<T> items = new SparseArray<>();
    public T current;

    /**
     * 根据当前item回调具体view
     */
    public abstract T createItem(ViewGroup container, int position);

    public boolean hasItem(int position) {
        return items.get(position) != null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Builds the item through createItem on each primary-page report instead of reading it
        // from items.
        current = createItem(container, position);
    }
}
