/*
 * Shows several child pager adapters as one run of pages. Each position-based call walks the
 * children in list order, adding up their counts to find the child whose range holds the position.
 * It then passes that child the position minus the child's start, and a position at or past the
 * total throws IllegalStateException. Calls without a position reach every child. Item-object
 * calls pick a child through ConcatenateAdapter.accepts, and saved state is a ConcatenateState
 * whose entries line up with the adapters list by index.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Pager adapter that shows the pages of several adapters one after another.
 */
public class ConcatenatePagerAdapter extends PagerAdapter implements PagerAdapterHost<PagerAdapter> {
    /**
     * Starts empty, so getCount is 0 and every position call throws until setAdapters supplies
     * children.
     */
    public List<? extends PagerAdapter> adapters = CollectionsKt.emptyList();

    @Override
    public int getCount() {
        // The sum of child counts, recomputed on every call; counts 3, 0 and 2 give 5.
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        int total = 0;
        while (it.hasNext()) {
            total += it.next().getCount();
        }
        return total;
    }

    @Override
    public void notifyDataSetChanged() {
        // The children are notified, then the base class tells the attached pager. Observers are
        // registered on the children too (see registerDataSetObserver), so they hear about changes from there.
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        while (it.hasNext()) {
            it.next().notifyDataSetChanged();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        List<? extends PagerAdapter> list = this.adapters;
        ArrayList<Parcelable> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        boolean hasState = false;
        for (PagerAdapter pagerAdapter : list) {
            // Each child's state, null or not, is kept at its adapter's index so restoreState can
            // pair them by position.
            Parcelable saveState = pagerAdapter.saveState();
            if (saveState != null) {
                hasState = true;
            }
            arrayList.add(saveState);
        }
        // If every child returned null, the base class result is returned instead of a list of
        // nulls.
        if (hasState) {
            return new ConcatenateAdapter.ConcatenateState(arrayList);
        }
        return super.saveState();
    }

    @Override
    public final void startUpdate(View view) {
        // The legacy View-typed callbacks are final and forward to the base class; the ViewGroup
        // overloads in this class do not call them.
        super.startUpdate(view);
    }

    @Override
    public final Object instantiateItem(View view, int position) {
        return super.instantiateItem(view, position);
    }

    @Override
    public final void setPrimaryItem(View view, int position, Object obj) {
        super.setPrimaryItem(view, position, obj);
    }

    @Override
    public final void finishUpdate(View view) {
        super.finishUpdate(view);
    }

    @Override
    public final void destroyItem(View view, int position, Object obj) {
        super.destroyItem(view, position, obj);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Observers are registered on each child rather than on this adapter. Children set later
        // through setAdapters do not get observers that were registered earlier.
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        while (it.hasNext()) {
            it.next().registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public int getItemPosition(Object obj) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        PagerAdapter found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            PagerAdapter next = it.next();
            // The first child in list order that is a ConcatenateAdapter and accepts the object
            // answers; children that are not ConcatenateAdapter are never asked.
            if ((next instanceof ConcatenateAdapter) && ((ConcatenateAdapter) next).accepts(obj)) {
                found = next;
                break;
            }
        }
        PagerAdapter pagerAdapter = found;
        if (pagerAdapter != null) {
            // The child's answer is returned as given, with no offset added for the child's start
            // position.
            return pagerAdapter.getItemPosition(obj);
        }
        // No child claimed the object, so the base class decides.
        return super.getItemPosition(obj);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        while (it.hasNext()) {
            it.next().unregisterDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        int start = 0;
        // Find the adapter whose page range holds the position and ask it with a local position.
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            if (start <= position && count > position) {
                return pagerAdapter.getPageTitle(position - start);
            }
            start = count;
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public float getPageWidth(int position) {
        // Same range walk as getPageTitle. With counts 3, 0 and 2, position 4 passes the first
        // child and the empty one, whose range 3 to 3 holds nothing, and asks the third for page
        // 1.
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            if (start <= position && count > position) {
                return pagerAdapter.getPageWidth(position - start);
            }
            start = count;
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        while (it.hasNext()) {
            it.next().startUpdate(viewGroup);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            // Position is outside this child's range, so start moves past it and the walk goes on.
            if (start > position || count <= position) {
                start = count;
            } else {
                Object instantiateItem = pagerAdapter.instantiateItem(viewGroup, position - start);
                // A null from the child falls back to the base class with the global position, not
                // the local one.
                return instantiateItem == null ? super.instantiateItem(viewGroup, position) : instantiateItem;
            }
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int position, Object obj) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            if (start > position || count <= position) {
                start = count;
            } else {
                // Only the owning child gets the primary item, at its local position.
                pagerAdapter.setPrimaryItem(viewGroup, position - start, obj);
                return;
            }
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        while (it.hasNext()) {
            it.next().finishUpdate(viewGroup);
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Iterator<? extends PagerAdapter> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            if (start > position || count <= position) {
                start = count;
            } else {
                // Only the child that owns the position destroys the object, at its local
                // position.
                pagerAdapter.destroyItem(viewGroup, position - start, obj);
                return;
            }
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // Anything other than a ConcatenateState is treated as no state, and nothing is restored.
        if (!(parcelable instanceof ConcatenateAdapter.ConcatenateState)) {
            parcelable = null;
        }
        ConcatenateAdapter.ConcatenateState concatenateState = (ConcatenateAdapter.ConcatenateState) parcelable;
        if (concatenateState != null) {
            List<Parcelable> states = concatenateState.states;
            int index = 0;
            for (Object obj : states) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Entry i goes to adapter i, so the adapters list must keep the saved order and
                // hold at least as many entries, or get throws IndexOutOfBoundsException. Null
                // entries are passed on as null.
                this.adapters.get(index).restoreState((Parcelable) obj, classLoader);
                index = nextIndex;
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        List<? extends PagerAdapter> list = this.adapters;
        // An empty list gives false. Only children that are ConcatenateAdapter and accept the
        // object are asked, and the first that matches the view returns true.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (PagerAdapter pagerAdapter : list) {
                if ((pagerAdapter instanceof ConcatenateAdapter) && ((ConcatenateAdapter) pagerAdapter).accepts(obj)) {
                    if (pagerAdapter.isViewFromObject(view, obj)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void setAdapters(List<? extends PagerAdapter> list) {
        // Replaces the list as given; no observers are moved and no change is notified here.
        this.adapters = list;
    }

    @Override
    public PagerAdapter asPagerAdapter() {
        return this;
    }
}
