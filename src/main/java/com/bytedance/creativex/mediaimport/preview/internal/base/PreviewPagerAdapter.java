/*
 * Pager adapter that builds one preview view per page through a factory and acts as its own pager
 * host. setData() replaces the item list. instantiateItem() asks the factory for a preview of the
 * position's data, adds its view to the container and returns the preview as the page key.
 * destroyItem() removes that view and resets the preview.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewPagerHost;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewView;
import com.bytedance.creativex.mediaimport.view.internal.PagerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;

@Metadata
public abstract class PreviewPagerAdapter<DATA> extends PagerAdapter implements PreviewPagerHost {
    public final List<PagerController.PageItem<DATA>> items;
    /**
     * Keyed by page position. destroyItem removes the entry for the destroyed position.
     */
    public final HashMap<Integer, PreviewView<DATA>> instantiatedItems;
    public final Function2<Integer, DATA, PreviewView<DATA>> itemFactory;

    @Override
    public PagerAdapter getAdapter() {
        return this;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public final PagerController.PageItem<DATA> getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside items.
        return this.items.get(position);
    }

    @Override
    public void setData(List data) {
        this.items.clear();
        // Does not notify the pager. PreviewPager reattaches the adapter after calling this.
        this.items.addAll(data);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerController.PageItem<DATA> item = this.getItem(position);
        // The factory is called on every instantiation, with the position and the item's data.
        PreviewView<DATA> preview = itemFactory.invoke(position, item.data);

        container.addView(preview.getView());
        return preview;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // A page matches only when the key is a PreviewView whose view is this same view instance.
        // Any other key matches nothing.
        PreviewView previewView = obj instanceof PreviewView ? (PreviewView) obj : null;
        return (previewView != null ? previewView.getView() : null) == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        PreviewView previewView = obj instanceof PreviewView ? (PreviewView) obj : null;
        // Keys that are not PreviewView are ignored.
        if (previewView != null){
            instantiatedItems.remove(position);
            container.removeView(previewView.getView());
            previewView.reset();
        }
    }

    public PreviewPagerAdapter(Function2<? super Integer, ? super DATA, ? extends PreviewView<DATA>> itemFactory) {
        this.itemFactory = (Function2<Integer, DATA, PreviewView<DATA>>)itemFactory;
        this.items = new ArrayList<>();
        this.instantiatedItems = new HashMap<>();
    }
}
