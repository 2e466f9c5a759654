/*
 * Shows several attachable child adapters as one run of pages, routing calls by summed child
 * counts. Position-based calls, createItem included, pass the owning child the position minus its
 * start. A position past the end throws IllegalStateException. startUpdate, finishUpdate and
 * observer calls reach every child. Item objects are routed by ConcatenateAdapter.accepts, and
 * saved state is a ConcatenateState indexed like the adapters list. notifyDataSetChanged here
 * reaches only the children.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.creativex.mediaimport.widget.viewpager.AttachablePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Attachable pager adapter that shows the pages of several adapters one after another.
 */
public class ConcatenateViewPagerAdapter extends AttachablePagerAdapter<Object> implements PagerAdapterHost<AttachablePagerAdapter<?>> {
    /**
     * Starts empty, so the count is 0 and every position call throws until setAdapters is called.
     */
    public List<? extends AttachablePagerAdapter<?>> adapters = CollectionsKt.emptyList();

    @Override
    public int getCount() {
        // The sum of child counts, recomputed per call; children with counts 2 and 4 give 6.
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        int total = 0;
        while (it.hasNext()) {
            total += ((PagerAdapter) it.next()).getCount();
        }
        return total;
    }

    @Override
    public void notifyDataSetChanged() {
        // Each child is notified but the base class's notifyDataSetChanged is not called, so
        // updates reach listeners only through observers registered on the children.
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        while (it.hasNext()) {
            ((PagerAdapter) it.next()).notifyDataSetChanged();
        }
    }

    @Override
    public Parcelable saveState() {
        List<? extends AttachablePagerAdapter<?>> list = this.adapters;
        ArrayList<Parcelable> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        boolean hasState = false;
        for (PagerAdapter pagerAdapter : list) {
            // A ConcatenateState is built only when at least one child saved something; null
            // entries keep each state at its adapter's index.
            Parcelable saveState = pagerAdapter.saveState();
            if (saveState != null) {
                hasState = true;
            }
            arrayList.add(saveState);
        }
        if (hasState) {
            return new ConcatenateAdapter.ConcatenateState(arrayList);
        }
        return super.saveState();
    }

    @Override
    public final void startUpdate(View view) {
        // The legacy View-typed callbacks are final and go straight to the base class; the
        // ViewGroup overloads here do not use them.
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
        // Observers are registered on the children, not on this adapter; children set later
        // through setAdapters start without them.
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        while (it.hasNext()) {
            ((PagerAdapter) it.next()).registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public int getItemPosition(Object obj) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        PagerAdapter found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AttachablePagerAdapter<?> next = it.next();
            // The first ConcatenateAdapter child that accepts the object answers, with no start
            // offset added; with no match the base class decides.
            if ((next instanceof ConcatenateAdapter) && ((ConcatenateAdapter) next).accepts(obj)) {
                found = next;
                break;
            }
        }
        PagerAdapter pagerAdapter = found;
        if (pagerAdapter != null) {
            return pagerAdapter.getItemPosition(obj);
        }
        return super.getItemPosition(obj);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        while (it.hasNext()) {
            ((PagerAdapter) it.next()).unregisterDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        int start = 0;
        // Find the adapter whose page range holds the position and ask it with a local position.
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            // With counts 2 and 4, position 3 falls in the second child's range 2 to 6 and is
            // asked as page 1.
            if (start <= position && count > position) {
                return pagerAdapter.getPageTitle(position - start);
            }
            start = count;
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public float getPageWidth(int position) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            // Same range walk; a position equal to the total matches no child and throws.
            if (start <= position && count > position) {
                return pagerAdapter.getPageWidth(position - start);
            }
            start = count;
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        // Every child gets startUpdate, whether or not it owns a page being shown.
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        while (it.hasNext()) {
            ((PagerAdapter) it.next()).startUpdate(viewGroup);
        }
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        while (it.hasNext()) {
            ((PagerAdapter) it.next()).finishUpdate(viewGroup);
        }
    }

    @Override
    public void setAdapters(List<? extends AttachablePagerAdapter<?>> list) {
        // Replaces the list as given; no observers are moved and no change is notified.
        this.adapters = list;
    }

    @Override
    public PagerAdapter asPagerAdapter() {
        return this;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            if (start > position || count <= position) {
                start = count;
            } else {
                Object instantiateItem = pagerAdapter.instantiateItem(viewGroup, position - start);
                // A null from the child falls back to the base class with the global position.
                return instantiateItem == null ? super.instantiateItem(viewGroup, position) : instantiateItem;
            }
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public Object createItem(ViewGroup viewGroup, int position) {
        // Same range walk as instantiateItem, but calls the owning child's createItem with the
        // local position.
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            AttachablePagerAdapter<?> attachablePagerAdapter = it.next();
            int count = start + attachablePagerAdapter.getCount();
            if (start > position || count <= position) {
                start = count;
            } else {
                Object item = attachablePagerAdapter.createItem(viewGroup, position - start);
                // A child that returns null for a position it owns causes IllegalArgumentException
                // rather than a fallback.
                if (item == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return item;
            }
        }
        throw new IllegalStateException("position" + position + " not available while count is " + getCount());
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int position, Object obj) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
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
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Iterator<? extends AttachablePagerAdapter<?>> it = this.adapters.iterator();
        int start = 0;
        while (it.hasNext()) {
            PagerAdapter pagerAdapter = it.next();
            int count = start + pagerAdapter.getCount();
            if (start > position || count <= position) {
                start = count;
            } else {
                // Only the owning child destroys the object, at its local position.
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
            // Entry i is restored into adapter i, so the list must keep the saved order and hold
            // at least as many adapters, or get throws IndexOutOfBoundsException.
            for (Object obj : states) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ((PagerAdapter) this.adapters.get(index)).restoreState((Parcelable) obj, classLoader);
                index = nextIndex;
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        List<? extends AttachablePagerAdapter<?>> list = this.adapters;
        // An empty list gives false; only ConcatenateAdapter children that accept the object are
        // asked whether the view belongs to it.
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
}
