/*
 * Supplies ViewPager pages whose MediaPickerView is built in instantiateItem but added to the
 * container only later, in attachPageView. Each page entry pairs a PageItem, whose data is a
 * LocalMediaCategory, with a Boolean listener, and viewFactory turns both into the page's picker.
 * A picker that is built but not yet attached waits in the inherited items map under its position.
 * Once attached, its view carries a position tag and the picker itself, so later lookups find it
 * in the container. Because destroyItem removes nothing, an attached page stays in the container
 * and a repeated instantiateItem for it returns PLACEHOLDER.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.view.action.MediaPickerView;
import com.bytedance.creativex.mediaimport.view.internal.PagerController;
import com.bytedance.creativex.mediaimport.widget.viewpager.AttachablePagerAdapter;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LazyAttachPagerAdapter<DATA> extends AttachablePagerAdapter implements ConcatenateAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Sentinel returned for positions that are already attached; it is not a MediaPickerView, so
     * isViewFromObject and accepts both reject it.
     */
    public static final Object PLACEHOLDER = new Object();
    public final List<Pair<PagerController.PageItem<LocalMediaCategory>, Function1<Boolean, Unit>>> pageEntries;
    public final Function2<LocalMediaCategory, Function1<? super Boolean, Unit>, MediaPickerView<DATA>> viewFactory;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LazyAttachPagerAdapter(List<? extends Pair<PagerController.PageItem<LocalMediaCategory>, ? extends Function1<? super Boolean, Unit>>> pageEntries, Function2<? super LocalMediaCategory, ? super Function1<? super Boolean, Unit>, ? extends MediaPickerView<DATA>> viewFactory) {
        this.pageEntries = (List<Pair<PagerController.PageItem<LocalMediaCategory>, Function1<Boolean, Unit>>>) (List) pageEntries;
        this.viewFactory = (Function2<LocalMediaCategory, Function1<? super Boolean, Unit>, MediaPickerView<DATA>>) (Function2) viewFactory;
    }

    /**
     * findViewWithTag compares tags with equals, so a freshly built string matches the one set in
     * attachPageView; position 2 gives "Lazy Attached 2 to ViewPager".
     */
    private final String lazyTag(int position) {
        return "Lazy Attached " + position + " to ViewPager";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object;
        // A tagged view means this position was attached earlier and never removed, so no second
        // picker is built for it.
        if (container.findViewWithTag(lazyTag(position)) == null) {
            MediaPickerView<DATA> mediaPickerView = createPageView(container, position);
            // The picker is only parked here; its view is not added to the container until
            // attachPageView runs for the same position.
            this.items.put(position, mediaPickerView);
            object = mediaPickerView;
        } else {
            object = PLACEHOLDER;
        }
        return object;
    }

    public MediaPickerView<DATA> createPageView(ViewGroup container, int position) {
        // position indexes pageEntries directly, so it must be below getCount().
        Pair<PagerController.PageItem<LocalMediaCategory>, Function1<Boolean, Unit>> r = this.pageEntries.get(position);
        PagerController.PageItem<LocalMediaCategory> pageItem = r.getFirst();
        Function1<Boolean, Unit> settledListener = r.getSecond();
        return this.viewFactory.invoke(pageItem.data, settledListener);
    }

    // Attaches the page created in instantiateItem to the container
    @Override
    public Object createItem(ViewGroup container, int position) {
        return attachPageView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // don't ever remove views
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches only a MediaPickerView whose own view is the same instance as view; PLACEHOLDER
        // and any other object give false.
        View pageView = null;
        if (!(object instanceof MediaPickerView)) {
            object = null;
        }
        MediaPickerView mediaPickerView2 = (MediaPickerView) object;
        if (mediaPickerView2 != null) {
            pageView = mediaPickerView2.getView();
        }
        return pageView == view;
    }

    public MediaPickerView<DATA> attachPageView(ViewGroup container, int position) {
        Object tag;
        MediaPickerView<DATA> mediaPickerView;
        View taggedView = container.findViewWithTag(lazyTag(position));
        if (taggedView != null) {
            // the attached page keeps its MediaPickerView under this tag key
            tag = taggedView.getTag(R.id.media_picker_view_tag);
        } else {
            tag = null;
        }
        if (!(tag instanceof MediaPickerView)) {
            tag = null;
        }
        mediaPickerView = (MediaPickerView<DATA>) tag;
        // With no attached page found, the picker parked by instantiateItem is used, so
        // instantiateItem must already have run for this position.
        if (mediaPickerView == null) {
            mediaPickerView = (MediaPickerView<DATA>) this.items.get(position);
            View pageView = mediaPickerView.getView();
            // Setting both tags before addView lets later instantiateItem and attachPageView calls
            // find this page in the container.
            pageView.setTag(lazyTag(position));
            pageView.setTag(R.id.media_picker_view_tag, mediaPickerView);
            container.addView(pageView);
            // Dropping the parked entry leaves the container's tags as the only record of the
            // attached page.
            this.items.remove(position);
        }
        if (mediaPickerView == null) {
            String str = "Required value was null.".toString();
            throw new IllegalArgumentException(str);
        }
        return mediaPickerView;
    }

    @Override
    public boolean accepts(Object object) {
        return object instanceof MediaPickerView;
    }

    @Override
    public int getCount() {
        return this.pageEntries.size();
    }
}
