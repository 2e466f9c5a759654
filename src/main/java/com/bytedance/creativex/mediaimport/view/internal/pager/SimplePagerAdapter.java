/*
 * Builds a MediaPickerView for each ViewPager page on demand and tears it down when the pager
 * destroys that page. Page entries pair a PageItem carrying a LocalMediaCategory with a Boolean
 * listener, and viewFactory turns each pair into a picker. instantiateItem adds the picker's view
 * to the container at once, and destroyItem removes and recycles it, so each picker lives only
 * while the pager keeps its page.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.view.action.MediaPickerView;
import com.bytedance.creativex.mediaimport.view.internal.PagerController;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public final class SimplePagerAdapter<DATA> extends PagerAdapter implements ConcatenateAdapter {
    public final List<Pair<PagerController.PageItem<LocalMediaCategory>, Function1<Boolean, Unit>>> pageEntries;
    public final Function2<LocalMediaCategory, Function1<? super Boolean, Unit>, MediaPickerView<DATA>> viewFactory;

    public SimplePagerAdapter(List<? extends Pair<PagerController.PageItem<LocalMediaCategory>, ? extends Function1<? super Boolean, Unit>>> pageEntries, Function2<? super LocalMediaCategory, ? super Function1<? super Boolean, Unit>, ? extends MediaPickerView<DATA>> viewFactory) {
        this.pageEntries = (List<Pair<PagerController.PageItem<LocalMediaCategory>, Function1<Boolean, Unit>>>) (List) pageEntries;
        this.viewFactory = (Function2<LocalMediaCategory, Function1<? super Boolean, Unit>, MediaPickerView<DATA>>) (Function2) viewFactory;
    }

    @Override
    public int getCount() {
        return this.pageEntries.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        View pageView = null;
        if (!(object instanceof MediaPickerView)) {
            object = null;
        }
        MediaPickerView mediaPickerView2 = (MediaPickerView) object;
        if (mediaPickerView2 != null) {
            pageView = mediaPickerView2.getView();
        }
        // Reference comparison: a page matches only its own picker's view.
        return pageView == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must be below getCount(); every call builds a new picker, with no reuse of
        // earlier ones.
        Pair<PagerController.PageItem<LocalMediaCategory>, Function1<Boolean, Unit>> r = this.pageEntries.get(position);
        PagerController.PageItem<LocalMediaCategory> pageItem = r.component1();
        Function1<Boolean, Unit> settledListener = r.component2();
        MediaPickerView<DATA> mediaPickerView = this.viewFactory.invoke(pageItem.data, settledListener);
        // The view is added before the picker is returned; the picker then becomes the key the
        // pager later passes to isViewFromObject and destroyItem.
        container.addView(mediaPickerView.getView());
        return mediaPickerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Objects other than a MediaPickerView are ignored; for a picker, its view leaves the
        // container first and recycle is called after.
        if (!(object instanceof MediaPickerView)) {
            object = null;
        }
        MediaPickerView mediaPickerView2 = (MediaPickerView) object;
        if (mediaPickerView2 != null) {
            container.removeView(mediaPickerView2.getView());
            mediaPickerView2.recycle();
        }
    }

    @Override
    public boolean accepts(Object object) {
        return object instanceof MediaPickerView;
    }
}
