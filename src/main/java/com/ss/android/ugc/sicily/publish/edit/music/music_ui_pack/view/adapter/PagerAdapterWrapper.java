/*
 * Wraps another PagerAdapter and makes its pages repeat endlessly. With looping on and more than
 * one real page, getCount reports Integer.MAX_VALUE, and page calls fold each position back into
 * range with modulo the real count. Most other calls go straight to the delegate. The pager's
 * observer is set on the wrapper, so reflection copies that private field onto the delegate in
 * getCount, and clears it from the delegate in startUpdate once the wrapper has none. This lets
 * notifyDataSetChanged, which is forwarded to the delegate, reach the same observer.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.reflect.Field;

/**
 * 对PagerAdapter的无限循环封装器，开启循环且实际数量大于1的时候，个数扩大到
 * Integer.MAX_VALUE
 */
public class PagerAdapterWrapper extends PagerAdapter {
    /**
     * Handle to PagerAdapter's private mViewPagerObserver field, looked up once when the class
     * loads; if the field is not found, class initialization fails with a RuntimeException.
     */
    public static Field mViewPagerObserverField;

    static {
        try {
            mViewPagerObserverField = PagerAdapter.class.getDeclaredField("mViewPagerObserver");
            mViewPagerObserverField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public PagerAdapter delegate;

    public boolean loopEnabled = true;

    public PagerAdapterWrapper(PagerAdapter pagerAdapter) {
        super();
        if (pagerAdapter == null) {
            throw new NullPointerException();
        }
        this.delegate = pagerAdapter;
    }

    @Override
    public final int getCount() {
        //手动把mViewPagerObserver同步到被封装的适配器
        try {
            // This runs on every count query, so the delegate always holds the observer the
            // wrapper currently has, even if it changed since the last call.
            Object mViewPagerObserver = mViewPagerObserverField.get(this);
            mViewPagerObserverField.set(delegate, mViewPagerObserver);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        // With looping on, a real count of 0 or 1 is reported as is; larger counts report
        // Integer.MAX_VALUE.
        if (!loopEnabled || getRealCount() <= 1) {
            return getRealCount();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void startUpdate(@NonNull View container) {
        syncObserver();
        delegate.startUpdate(container);
    }

    public final int getRealCount() {
        return delegate.getCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return delegate.isViewFromObject(view, o);
    }

    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return null;
        }
        // Maps a virtual position to a real page, e.g. 3 real pages and position 7 give page 1;
        // the zero check above prevents division by zero and returns null when there is no page.
        int virtualPosition = position % realCount;
        return delegate.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return;
        }
        // The same folding as instantiateItem, so the delegate removes the page it created for
        // this position.
        int virtualPosition = position % realCount;
        delegate.destroyItem(container, virtualPosition, object);
    }

    @Override
    public void finishUpdate(@NonNull View container) {
        delegate.finishUpdate(container);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        syncObserver();
        delegate.startUpdate(container);
    }

    @Override
    public int getItemPosition(@NonNull Object o) {
        // POSITION_NONE marks every current page as stale after a data change, so all pages are
        // destroyed and created again through the wrapper.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return null;
        }
        int virtualPosition = position % realCount;
        return delegate.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return;
        }
        int virtualPosition = position % realCount;
        delegate.destroyItem(container, virtualPosition, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        delegate.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        delegate.restoreState(state, loader);
    }

    @Override
    public void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {
        // Position is passed through unreduced here, as in getPageWidth.
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        delegate.setPrimaryItem(container, position, object);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        int realCount = getRealCount();
        // With no real pages the raw position is passed on, since modulo zero would throw.
        return delegate.getPageTitle(realCount == 0 ? position : position % realCount);
    }

    @Override
    public float getPageWidth(int position) {
        return delegate.getPageWidth(position);
    }

    /**
     * Goes only to the delegate, which was given the wrapper's observer in getCount, so the pager
     * hears of the change through it; the wrapper's own super notification is not used.
     */
    public void notifyDataSetChanged() {
        delegate.notifyDataSetChanged();
    }

    private void syncObserver() {
        //自身没有observer而被封装的适配器仍持有observer时，将其清除
        try {
            Object mViewPagerObserver = mViewPagerObserverField.get(this);
            Object mViewPagerObserverOld = mViewPagerObserverField.get(delegate);
            // This only clears and never copies, so a stale observer on the delegate is dropped
            // once the wrapper has none; copying is left to getCount.
            if ((mViewPagerObserver == null) && (mViewPagerObserverOld != null)) {
                mViewPagerObserverField.set(delegate, null);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        // Observers registered on the wrapper are kept by the delegate, so they fire on the
        // delegate's notifications.
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
